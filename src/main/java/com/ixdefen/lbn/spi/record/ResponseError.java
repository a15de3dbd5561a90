package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.add_deal.AdditionalDetail;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableAdditionalDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * An error returned with a refused request: its code, a description and any additional details.
 */
public class ResponseError {

    /** the updatable instance being wrapped by this immutable wrapper */
    private UpdatableResponseError updatable;

    /** create an immutable wrapper around an updatable instance */
    public ResponseError(UpdatableResponseError updatable) {
        if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /** return a mutable instance of the wrapped object */
    public UpdatableResponseError getMutableCopy() {
        return new UpdatableResponseError(updatable);
    }

    public String getError() {
        return updatable.getError();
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
