package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable participant in a deal: its role, legal group, order details, deal id and its source,
 * sales person, whether it receives the deal, and its external ids, recipient ids and
 * confirmations.
 */
public class UpdatableParticipantsRecord {

    public UpdatableParticipantsRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public UpdatableParticipantsRecord(UpdatableParticipantsRecord source)
    {
        m_num = source.m_num;
        m_role = source.m_role;
        m_legal_group = source.m_legal_group;
        m_order_confirmation = source.m_order_confirmation;
        m_order_reference = source.m_order_reference;
        m_deal_id = source.m_deal_id;
        m_deal_id_source = source.m_deal_id_source;
        m_sales_person = source.m_sales_person;
        m_recipient = source.m_recipient;
        for (UpdatableExternalIdRecord record : source.m_external_ids) {
            m_external_ids.addElement(new UpdatableExternalIdRecord(record));
        }
        for (UpdatableRecipientIdRecord record : source.m_recipient_ids) {
            m_recipient_ids.addElement(new UpdatableRecipientIdRecord(record));
        }
        for (UpdatableParticipantConfirmationRecord record : source.m_confirmations) {
            m_confirmations.addElement(new UpdatableParticipantConfirmationRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public ParticipantsRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new ParticipantsRecord(this);
        }
        return m_immutable_instance;
    }

    public Integer Num()
    {
        return m_num;
    }

    public void Num(int num)
    {
        m_num = num;
    }

    public ParticipantsRole Role()
    {
        return m_role;
    }

    public void Role(ParticipantsRole role)
    {
        m_role = role;
    }

    public String LegalGroup()
    {
        return m_legal_group;
    }

    public void LegalGroup(String legal_group)
    {
        m_legal_group = legal_group;
    }

    public String OrderConfirmation()
    {
        return m_order_confirmation;
    }

    public void OrderConfirmation(String order_confirmation)
    {
        m_order_confirmation = order_confirmation;
    }

    public String OrderReference()
    {
        return m_order_reference;
    }

    public void OrderReference(String order_reference)
    {
        m_order_reference = order_reference;
    }

    public String DealId()
    {
        return m_deal_id;
    }

    public void DealId(String deal_id)
    {
        m_deal_id = deal_id;
    }

    public String DealIdSource()
    {
        return m_deal_id_source;
    }

    public void DealIdSource(String deal_id_source)
    {
        m_deal_id_source = deal_id_source;
    }

    public String SalesPerson()
    {
        return m_sales_person;
    }

    public void SalesPerson(String sales_person)
    {
        m_sales_person = sales_person;
    }

    public Boolean Recipient()
    {
        return m_recipient;
    }

    public void Recipient(Boolean recipient)
    {
        m_recipient = recipient;
    }

    public void AddExternalIdRecord(UpdatableExternalIdRecord record)
    {
        m_external_ids.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<ExternalIdRecord> ExternalIdRecords()
    {
        return new Enumeration<ExternalIdRecord>()
        {
            Enumeration<UpdatableExternalIdRecord> elements = m_external_ids.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public ExternalIdRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public void AddRecipientIdRecord(UpdatableRecipientIdRecord record)
    {
        m_recipient_ids.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<RecipientIdRecord> RecipientIdRecords()
    {
        return new Enumeration<RecipientIdRecord>()
        {
            Enumeration<UpdatableRecipientIdRecord> elements = m_recipient_ids.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public RecipientIdRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public void AddParticipantConfirmationRecord(UpdatableParticipantConfirmationRecord record)
    {
        m_confirmations.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<ParticipantConfirmationRecord> ParticipantConfirmationRecords()
    {
        return new Enumeration<ParticipantConfirmationRecord>()
        {
            Enumeration<UpdatableParticipantConfirmationRecord> elements =
                m_confirmations.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public ParticipantConfirmationRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private Integer m_num;
    private ParticipantsRole m_role;
    private String m_legal_group;
    private String m_order_confirmation;
    private String m_order_reference;
    private String m_deal_id;
    private String m_deal_id_source;
    private String m_sales_person;
    private Boolean m_recipient;
    private Vector<UpdatableExternalIdRecord> m_external_ids =
            new Vector<UpdatableExternalIdRecord>();
    private Vector<UpdatableRecipientIdRecord> m_recipient_ids =
            new Vector<UpdatableRecipientIdRecord>();
    private Vector<UpdatableParticipantConfirmationRecord> m_confirmations =
            new Vector<UpdatableParticipantConfirmationRecord>();

    private ParticipantsRecord m_immutable_instance;
}
