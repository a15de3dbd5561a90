package com.ixdefen.lbn.spi;

/**
 * Responsible for executing a runnable object.
 */
interface IExecutor
{

    /**
     * Execute the supplied Runnable.
     * 
     * @param command - contains instructions that are expected to run at a later time.
     */
    void execute(Runnable command);

}
