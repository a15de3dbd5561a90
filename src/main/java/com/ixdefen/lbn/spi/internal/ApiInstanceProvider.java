package com.ixdefen.lbn.spi.internal;

import com.ixdefen.lbn.spi.Library;
import com.ixdefen.utils.LicenceChecker;

/**
 * Names this installation of the API to the servers it connects to.
 */
public final class ApiInstanceProvider
{
    private ApiInstanceProvider()
    {
    }

    /**
     * @return the installation string of the API licence; its toString() is the text.
     * @throws Library.LicenceException when the licence cannot be read.
     */
    public static Object getApiInstance() throws Library.LicenceException
    {
        try
        {
            return Library.licenceChecker().getAis();
        }
        catch ( LicenceChecker.LicenceException e )
        {
            throw new Library.LicenceException( "No API instance: " + e.getMessage(), e );
        }
    }
}
