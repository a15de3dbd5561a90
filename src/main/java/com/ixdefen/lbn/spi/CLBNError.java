package com.ixdefen.lbn.spi;

/**
 * Text for the error codes a Local Bank Node returns in the error attribute of query results and
 * requested deals.
 */
public class CLBNError
{
	/**
	 * The code of a result whose error attribute is missing or not a number, and of a request the
	 * node could not answer, such as a deal that does not exist.
	 */
	private static final int REQUEST_FAILED = 2;

	/**
	 * @param error the error code of a result.
	 * @return a description of the code, naming the code itself when it is not known.
	 */
	public static String GetErrorString(int error)
	{
		switch (error)
		{
			case 0:
				return "No error";
			case REQUEST_FAILED:
				return "The request failed or its result could not be read";
			default:
				return "Unknown error " + error;
		}
	}
}
