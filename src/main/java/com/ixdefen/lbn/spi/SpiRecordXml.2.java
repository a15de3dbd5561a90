/*
 * Turns XML nodes into updatable SPI record objects. Each private static parser reads attributes
 * from the node's AttributeList and walks its children by name, handing nested elements on to
 * further parsers. parseModificationTransaction combines the results of parseDealModification and
 * parseApplicationDataUpdate, wrapping each in a record class and collecting them into one
 * transaction. No state is shared: every call builds and returns a new record, and children with
 * unrecognised names are ignored.
 */
package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CDealNotificationType;
import com.ixdefen.lbn.spi.record.CUpdatableDealNotificationRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataCheckType;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataUpdateRecord;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataUpdateRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationType;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.CUpdatableSignedDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.UpdatableModificationTransactionRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlHelper;

import java.util.Enumeration;

import org.xml.sax.AttributeList;

public class SpiRecordXml {

    /// <summary>
    /// Parse a deal notification record from an XML node.
    /// A missing or unknown type defaults to NEW, a missing "persisted" attribute to true.
    /// </summary>
    private static CUpdatableDealNotificationRecord parseDealNotification(CXMLNode node) {
        CUpdatableDealNotificationRecord record = new CUpdatableDealNotificationRecord();
        AttributeList list = node.Attributes();
        record.Type(CDealNotificationType.Parse(list.getValue("type")));
        if (record.Type() == null) {
            record.Type(CDealNotificationType.NEW);
        }
        // Boolean.parseBoolean is true only for "true" in any letter case. So a present value such
        // as "yes" or "1" gives false, while an absent attribute keeps the default.
        boolean persisted = true;
        String value = list.getValue("persisted");
        if (value != null) {
            persisted = Boolean.parseBoolean(value);
        }
        record.setDealPersisted(persisted);
        Enumeration enumeration = node.Children();
        while (enumeration.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumeration.nextElement();
            // Each child named deal is handed to parseDeal and passed to Deal; all other children
            // are skipped.
            if (child.Name().equals("deal")) {
                record.Deal(parseDeal(child));
            }
        }
        return record;
    }

    /// <summary>
    /// Parse a deal modification record from an XML node.
    /// </summary>
    private static CUpdatableDealModificationRecord parseDealModification(CXMLNode node) {
        CUpdatableDealModificationRecord record = new CUpdatableDealModificationRecord();
        // Unlike the notification parser, there is no null fallback here, so whatever Parse
        // returns for a missing or unknown type is stored unchanged.
        record.Type(CDealModificationType.Parse(node.Attributes().getValue("type")));
        Enumeration enumeration = node.Children();
        while (enumeration.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumeration.nextElement();
            String name = child.Name();
            // The deal sits one level deeper here, wrapped in modified_deal, so that node's own
            // children are scanned for the deal element.
            if (name.equals("modified_deal")) {
                Enumeration dealEnumeration = child.Children();
                while (dealEnumeration.hasMoreElements()) {
                    CXMLNode dealNode = (CXMLNode) dealEnumeration.nextElement();
                    if (dealNode.Name().equals("deal")) {
                        record.Deal(parseDeal(dealNode));
                    }
                }
            }
            // The condition is parsed from the child node itself rather than from any of its
            // children.
            if (name.equals("condition")) {
                record.Condition(parseQueryCondition(child));
            }
        }
        return record;
    }

    /// <summary>
    /// Parse a signed deal modification record from an XML node.
    /// </summary>
    private static CUpdatableSignedDealModificationRecord parseSignedDealModification(CXMLNode node) {
        CUpdatableSignedDealModificationRecord record = new CUpdatableSignedDealModificationRecord();
        record.Type(CDealModificationType.Parse(node.Attributes().getValue("type")));
        Enumeration enumeration = node.Children();
        while (enumeration.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumeration.nextElement();
            String name = child.Name();
            // Unlike parseDealModification, the signed_deal node itself is passed on, not a nested
            // deal child.
            if (name.equals("signed_deal")) {
                record.Deal(parseSignedDeal(child));
            }
            if (name.equals("condition")) {}
        }
        return record;
    }

    /// <summary>
    /// Parse a modification transaction holding deal modifications and personal data updates.
    /// </summary>
    private static UpdatableModificationTransactionRecord parseModificationTransaction(CXMLNode node) {
        UpdatableModificationTransactionRecord record = new UpdatableModificationTransactionRecord();
        Enumeration enumeration = node.Children();
        while (enumeration.hasMoreElements()) {
            CXMLNode child = (CXMLNode) enumeration.nextElement();
            // addModification is called once for each matching child, in enumeration order. For
            // example, two deal_modification children followed by one update_personal_data child
            // give three calls.
            if (child.Name().equals("deal_modification")) {
                record.addModification(new CDealModificationRecord(parseDealModification(child)));
            }
            if (child.Name().equals("update_personal_data")) {
                record.addModification(new ApplicationDataUpdateRecord(parseApplicationDataUpdate(child)));
            }
        }
        return record;
    }

    /// <summary>
    /// Parse an application data update record from an XML node.
    /// </summary>
    private static UpdatableApplicationDataUpdateRecord parseApplicationDataUpdate(CXMLNode node) {
        UpdatableApplicationDataUpdateRecord record = new UpdatableApplicationDataUpdateRecord();
        AttributeList list = node.Attributes();
        // Name, id, type and description are copied as the raw attribute strings. Only check and
        // submit_id are converted, through ApplicationDataCheckType.Parse and
        // XmlHelper.parseNumber.
        record.Name(list.getValue("name"));
        record.Id(list.getValue("id"));
        record.Type(list.getValue("type"));
        record.Description(list.getValue("description"));
        record.CheckType(ApplicationDataCheckType.Parse(list.getValue("check")));
        record.SubmitId(XmlHelper.parseNumber(list.getValue("submit_id")));
        // The payload comes from the node's own text value, not from a child element.
        record.Data(node.Value());
        return record;
    }

    /// <summary>
    /// Parse a deal modification result, given either as a wrapping
    /// "deal_modification_result" node or as a bare "ack_nak" node.
    /// </summary>
    private static CUpdatableDealModificationResultRecord parseDealModificationResult(CXMLNode node) {
        CUpdatableDealModificationResultRecord record = new CUpdatableDealModificationResultRecord();
        String name = node.Name();
        // Only these two node names are recognised. Any other name returns a new record on which
        // AckNak was never called.
        if (name.equals("deal_modification_result")) {
            Enumeration enumeration = node.Children();
            while (enumeration.hasMoreElements()) {
                CXMLNode child = (CXMLNode) enumeration.nextElement();
                // Inside the wrapper, every ack_nak child is parsed and passed to AckNak.
                if (child.Name().equals("ack_nak")) {
                    record.AckNak(parseAckNak(child));
                }
            }
        } else if (name.equals("ack_nak")) {
            record.AckNak(parseAckNak(node));
        }
        return record;
    }
}
