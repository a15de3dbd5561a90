package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable Cancel Deal ack, which holds the id of the cancelled deal and the warning records.
 */
public class UpdatableCancelDealAck extends CancelDealResponse {

	/**
	 * Built on first use and then kept.
	 */
	private ITradeNotificationAckNack immutableInstance;

    // Methods

	/** Copy constructor. */
	public UpdatableCancelDealAck(UpdatableCancelDealAck instanceToCopy) {
		// Attributes
		gidId = instanceToCopy.gidId;

		// Trade Notification Base Response
		this.setRequestId(instanceToCopy.getRequestId());
		// Base response fields are copied through the inherited setters.
		this.setSource(instanceToCopy.getSource());
		this.setSubmitId(instanceToCopy.getSubmitId());
		this.setTarget(instanceToCopy.getTarget());

		// Warning records
		for (UpdatableWarning w : instanceToCopy.getWarnings()) {
			// Warnings are deep-copied one by one, so the copy does not share them with the
			// original.
			addWarning(new UpdatableWarning(w));
		}
	}

    /** Constructor */
    public UpdatableCancelDealAck() {
        super();
    }

    // Methods


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public ITradeNotificationAckNack getImmutableInstance() {
        // Built only once. After that the same instance is returned.
        if (immutableInstance == null) {
            immutableInstance = new CancelDealAck (this);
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
     * Returns the live list.
     */
    public List<UpdatableWarning> getWarnings() {
        return warnings;
    }

    /**
     * The list is stored with no copy. A null list makes the add, remove and clear methods throw.
     */
    public void setWarnings(List<UpdatableWarning> warnings) {
        this.warnings = warnings;
    }

    public void addWarning(UpdatableWarning warning) {
        warnings.add(warning);
    }

    public void removeWarning(UpdatableWarning warning) {
        warnings.remove(warning);
    }

    public void removeAllWarning() {
        warnings.clear();
    }

    // Attributes
    /** A parameter that appears only in the response.
     * The id that can be used to identify the deal that was cancelled as a result of the request.
     */
    private String gidId;
    /** A parameter that appears only in the response.
     * A list of warning records.
     * <br>The default is that there are no warning records.
     */
    private List<UpdatableWarning> warnings = new ArrayList<UpdatableWarning>();

}
