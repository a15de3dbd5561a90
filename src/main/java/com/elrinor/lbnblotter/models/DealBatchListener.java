package com.elrinor.lbnblotter.models;

/**
 * Implemented by any class which wants to get deals in batch.
 */

public interface DealBatchListener {

        /**
         * The whole batch is handed over in one array.
         */
        public void dealsLoaded(Deal deals[]);  // dealsLoaded

}  // DealBatchListener
