package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable Amend Deal ack. It holds the deal id and the warning records, and turns into an
 * immutable ack on request.
 */
public class UpdatableAmendDealAck extends AmendDealResponse {

	/**
	 * Built on the first call to getImmutableInstance and then kept. Later changes to this object
	 * do not rebuild it.
	 */
	private ITradeNotificationAckNack immutableInstance;

    // Methods

	/** Copy constructor. */
	public UpdatableAmendDealAck(UpdatableAmendDealAck instanceToCopy) {
		// Attributes
		gidId = instanceToCopy.gidId;

		// Trade Notification Base Response
		this.setRequestId(instanceToCopy.getRequestId());
		// Source, submit id and target are copied through the inherited setters, because their
		// fields belong to the base response.
		this.setSource(instanceToCopy.getSource());
		this.setSubmitId(instanceToCopy.getSubmitId());
		this.setTarget(instanceToCopy.getTarget());

		// Warning records
		for (UpdatableWarning w : instanceToCopy.getWarnings()) {
			// Each warning is copied with its own copy constructor, so changing a warning on the
			// copy leaves the original untouched.
			addWarning(new UpdatableWarning(w));
		}
	}

    /** Constructor */
    public UpdatableAmendDealAck() {
        super();
    }

    // Methods


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public ITradeNotificationAckNack getImmutableInstance () {
        // Built only once. Changes made after the first call do not show in the returned instance.
        if (immutableInstance == null) {
            immutableInstance = new AmendDealAck (this);
        }
        return immutableInstance;
    }

    public String getGidId() {
        return gidId;
    }

    public void setGidId(String gidId) {
        this.gidId = gidId;
    }

    /**
     * Returns the live list, so changes made through it change this record.
     */
    public List<UpdatableWarning> getWarnings() {
        return warnings;
    }

    /**
     * Stores the given list as is, with no copy. A null list makes addWarning, removeWarning and
     * removeAllWarning throw.
     */
    public void setWarnings(List<UpdatableWarning> warnings) {
        this.warnings = warnings;
    }

    public void addWarning(UpdatableWarning warning) {
        warnings.add(warning);
    }

    public void removeWarning(UpdatableWarning warning) {
        // Removes only the first equal warning. If none matches, nothing happens.
        warnings.remove(warning);
    }

    public void removeAllWarning() {
        warnings.clear();
    }

    // Attributes
    /** A parameter that appears only in the response.
     * The id that can be used to identify the deal that was inserted as a result of the request.
     */
    private String gidId;
    /** A parameter that appears only in the response.
     * A list of warning records.
     * <br>The default is that there are no warning records.
     */
    private List<UpdatableWarning> warnings = new ArrayList<UpdatableWarning>();

}
