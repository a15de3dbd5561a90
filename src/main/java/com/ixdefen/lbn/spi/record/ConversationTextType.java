/*
 * Three enum constants; ordinal() and values() follow this declaration order.
 */
package com.ixdefen.lbn.spi.record;

public enum ConversationTextType
{
    ENCODED_CONTEXT_CENTRIC_XML
   ,ENCODED_DEALING_XML
   ,ENCODED_CONV_EVENT_REPORT_XML
}
