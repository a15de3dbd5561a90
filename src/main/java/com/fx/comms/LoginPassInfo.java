/*
 * An immutable holder of seven values. They are set once through a constructor visible only inside
 * this package and read back through getters.
 */
package com.fx.comms;

public class LoginPassInfo {
	
	private String fullname;
	private String group;
	private String role;
	private Boolean firstLogin;
	private Boolean aisValidated;
	private String serverVersion;
	private String sessionId;
	
	/**
	 * The Boolean fields are boxed and may be stored as null, so callers that unbox isFirstLogin
	 * or isAisValidated into a boolean get a NullPointerException in that case.
	 */
	LoginPassInfo(String name, String group, String role, Boolean firstLogin, Boolean aisValidated, String serverVersion, String sessionId){
		
		this.fullname     = name;
		this.group        = group;
		this.role         = role;
		this.firstLogin   = firstLogin;
		this.aisValidated = aisValidated;
		this.serverVersion= serverVersion;
		this.sessionId    = sessionId;
	}
	
	public String getFullname(){
		return fullname;
	}
	
	public String getGroup(){
		return group;
	}
	
	public String getRole(){
		return role;
	}
	
	public Boolean isFirstLogin(){
		return firstLogin;
	}
	
	public Boolean isAisValidated(){
		return aisValidated;
	}
	
	public String getServerVersion(){
		return serverVersion;
	}
	
	public String getSessionId(){
		return sessionId;
	}

}
