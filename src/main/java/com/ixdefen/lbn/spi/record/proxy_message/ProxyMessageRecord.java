package com.ixdefen.lbn.spi.record.proxy_message;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.user_list.UserListRecord;

/**
 * Read-only view of a proxy message, as it is written to the wire.
 */
public class ProxyMessageRecord implements ISPIDataRecord {

	private ProxyMessage message;

	public ProxyMessageRecord(ProxyMessage message) {
		if (message == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.message = message;
	}

	public ProxyMessageType getType() {
		return message.getType();
	}

	public Integer getRequestId() {
		return message.getRequestId();
	}

	/**
	 * The user list the message carries, or null when its body is something else.
	 */
	public UserListRecord getUserList() {
		ProxyMessageBody body = message.getBody();
		return body instanceof UserListRecord ? (UserListRecord) body : null;
	}
}
