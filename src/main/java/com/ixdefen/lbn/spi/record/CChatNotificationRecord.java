package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only chat notification: one new line of a conversation.
 */
public class CChatNotificationRecord implements ISPIDataRecord {

	private CConversationLineRecord m_conversation_line;

	public CChatNotificationRecord(CConversationLineRecord conversationLine) {
		m_conversation_line = conversationLine;
	}

	public CConversationLineRecord ConversationLine() {
		return m_conversation_line;
	}
}
