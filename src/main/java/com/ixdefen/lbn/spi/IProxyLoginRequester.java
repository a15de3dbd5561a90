package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.MessageFailRecord;
import com.ixdefen.lbn.spi.record.login.LoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.LogoutFailureResultRecord;

/**
 * An interface that defines the behaviours of the class that requires to be fed 
 * with the outcomes of server logins.
 */
public interface IProxyLoginRequester extends com.ixdefen.lbn.spi.ILocalBankNodeService
{

	/**
	 * <p>This method is called when a login is successful and holds the result.
	 *
	 * @param result      Contains login result details.
	 * @param proxiedLbn  the proxied server with which this user logged in.
	 */
	public abstract void onLoginPass(LoginPassResultRecord result, ProxiedLbn proxiedLbn);


	/**
	 * <p>This method is called when a login fails, and holds the result.
	 *
	 * @param result      Contains login failure details.
	 * @param proxiedLbn  the proxied server with which this user tried to log in.
	 */
	public abstract void onLoginFail(LoginFailureResultRecord result, ProxiedLbn proxiedLbn);
	
	
	/**
	 * <p>Called when logout is successfully performed by the user from the
	 * the selected server.
	 * 
	 * @param proxiedLbn	the proxied server from which the user logged out.
	 */
	public abstract void onLogoutPass(ProxiedLbn proxiedLbn);
	
	
	/**
	 * <p>Called when a logout fails.
	 * 
	 * @param result		Contains logout failure details.
	 * @param proxiedLbn	Proxied server from which the failure originates.
	 */
	public abstract void onLogoutFail(LogoutFailureResultRecord result, ProxiedLbn proxiedLbn);
	
	
	/**
	 * <p>Called when server did log out the user.
	 * 
	 * @param proxiedLbn	the proxied server from which the user is logged out.
	 */
	public abstract void onServerLogout(ProxiedLbn proxiedLbn);
	
	
	/**
	 * <p>Called when a message failure is received from the LBN server.
	 * 
	 * @param result      Contains details of the failure
	 * @param proxiedLbn  The LBN from which this error came from.
	 */
	public abstract void onMessageFail(MessageFailRecord result, ProxiedLbn proxiedLbn);
	
}
