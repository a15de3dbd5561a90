package com.ixdefen.lbn.spi.record.proxy_message;

/**
 * A message exchanged with a proxy: its type, the request id it answers and the record it carries.
 */
public class ProxyMessage {

	private ProxyMessageType type;
	private Integer requestId;
	private ProxyMessageBody body;

	public ProxyMessage() {
		super();
	}

	public ProxyMessageType getType() {
		return type;
	}

	public void setType(ProxyMessageType type) {
		this.type = type;
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public ProxyMessageBody getBody() {
		return body;
	}

	public void setBody(ProxyMessageBody body) {
		this.body = body;
	}
}
