/*
 * Checks whether two differing TCIDs, RUIDs or publisher IDs both appear in the token list as
 * "KIND|value" entries.
 */
package com.ixdefen.sdapi.rules;

import java.util.List;

/** Utility class for the validation of duplicate reference ID fields.
 * 
 *
 */
public class DuplicateReferenceChecker {
	private List<String> tokens;

	public DuplicateReferenceChecker(List<String> tokens) {
		this.tokens = tokens;
	}
	
	public boolean hasDuplicateReference(String tcid1, String tcid2, String ruid1, String ruid2, String publisherId1, String publisherId2) {
		boolean flag = false;
		// Each kind is checked on its own, and any match makes the result true. For example,
		// tokens "RUID|A" and "RUID|B" with ruid1 "A" and ruid2 "B" give true, while equal values
		// give false.
		if (tokens.contains("TCID|" + tcid1) && tokens.contains("TCID|" + tcid2) && tcid1 != null && !tcid1.equals(tcid2)) {
			flag = true;
		} 
		if (tokens.contains("RUID|" + ruid1) && tokens.contains("RUID|" + ruid2) && ruid1 != null && !ruid1.equals(ruid2)) {
			flag = true;
		}
		if (tokens.contains("PUBLISHER_ID|" + publisherId1) && tokens.contains("PUBLISHER_ID|" + publisherId2) && publisherId1 != null && !publisherId1.equals(publisherId2)) {
			flag = true;
		}
		return flag;
	}
}
