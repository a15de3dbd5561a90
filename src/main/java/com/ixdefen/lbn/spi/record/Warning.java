package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.add_deal.AdditionalDetail;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAdditionalDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A warning returned with an accepted request: its type, a description and any additional details.
 */
public class Warning {

    /** the updatable instance being wrapped by this immutable wrapper */
    private UpdatableWarning updatable;

    /** create an immutable wrapper around an updatable instance */
    public Warning(UpdatableWarning updatable) {
        if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /** return a mutable instance of the wrapped object */
    public UpdatableWarning getMutableCopy() {
        return new UpdatableWarning(updatable);
    }

    public String getType() {
        return updatable.getType();
    }

    public String getDescription() {
        return updatable.getDescription();
    }

    /**
     * The read-only forms of the additional details, in the order they were added, in a new list.
     */
    public List<AdditionalDetail> getAdditionalDetails() {
        List<AdditionalDetail> details = new ArrayList<AdditionalDetail>();
        for (UpdatableAdditionalDetail detail : updatable.getAdditionalDetails()) {
            details.add(detail.getImmutableInstance());
        }
        return details;
    }
}
