package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.user_list.UserListRecord;

/**
 * This interface is used to notify users of the arrival of User List response records 
 * from individual servers.
 */
public interface IProxyUserListRequester extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
	/**
	 * <p>This method is called when a User List Response is received.
	 * 
	 * @param requestId   The request id given by the proxy user for this request.
	 * @param record      Contains the user list.
	 */
	public abstract void OnProxyUserList(int requestId, UserListRecord record);
}
