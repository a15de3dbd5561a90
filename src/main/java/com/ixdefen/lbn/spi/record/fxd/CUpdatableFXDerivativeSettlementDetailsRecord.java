package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.UpdatableSettlementAgent;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Updatable settlement details of an FX derivative requirement: role, payment type, currency, lines
 * and settlement agents.
 */
public class CUpdatableFXDerivativeSettlementDetailsRecord {
    private CFXDerivativeSettlementDetailsRecord immutableInstance;

    private Integer num;
    private SettlementDetailsRole role;
    private SettlementDetailsPaymentType paymentType;
    private String currency;
    private Boolean continuousLinkedSettlement;
    private Boolean standardSettlementFlag;
    private Vector<CUpdatableFXDerivativeSettlementLineRecord> lines = new Vector<CUpdatableFXDerivativeSettlementLineRecord>();
    private Vector<UpdatableSettlementAgent> settlementAgents = new Vector<UpdatableSettlementAgent>();

    public CUpdatableFXDerivativeSettlementDetailsRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public CUpdatableFXDerivativeSettlementDetailsRecord(CUpdatableFXDerivativeSettlementDetailsRecord original) {
        super();
        num = original.num;
        role = original.role;
        paymentType = original.paymentType;
        currency = original.currency;
        continuousLinkedSettlement = original.continuousLinkedSettlement;
        standardSettlementFlag = original.standardSettlementFlag;
        for (CUpdatableFXDerivativeSettlementLineRecord element : original.lines) {
            lines.addElement(new CUpdatableFXDerivativeSettlementLineRecord(element));
        }
        for (UpdatableSettlementAgent element : original.settlementAgents) {
            settlementAgents.addElement(new UpdatableSettlementAgent(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CFXDerivativeSettlementDetailsRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CFXDerivativeSettlementDetailsRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
        return num;
    }

    public void Num(int num) {
        this.num = num;
    }

    public SettlementDetailsRole role() {
        return role;
    }

    public void role(SettlementDetailsRole role) {
        this.role = role;
    }

    public SettlementDetailsPaymentType paymentType() {
        return paymentType;
    }

    public void paymentType(SettlementDetailsPaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String currency() {
        return currency;
    }

    public void currency(String currency) {
        this.currency = currency;
    }

    public Boolean continuousLinkedSettlement() {
        return continuousLinkedSettlement;
    }

    public void continuousLinkedSettlement(Boolean continuousLinkedSettlement) {
        this.continuousLinkedSettlement = continuousLinkedSettlement;
    }

    public Boolean StandardSettlementFlag() {
        return standardSettlementFlag;
    }

    public void StandardSettlementFlag(Boolean standardSettlementFlag) {
        this.standardSettlementFlag = standardSettlementFlag;
    }

    /**
     * A null entry is ignored; one without a number is numbered by its position.
     */
    public void AddLine(CUpdatableFXDerivativeSettlementLineRecord record) {
        if (record != null) {
            if (record.Num() == null) {
                record.Num(lines.size());
            }
            lines.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached.
     */
    public Enumeration<CFXDerivativeSettlementLineRecord> Lines() {
        return new Enumeration<CFXDerivativeSettlementLineRecord>() {
            Enumeration<CUpdatableFXDerivativeSettlementLineRecord> elements = lines.elements();

            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public CFXDerivativeSettlementLineRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public void addSettlementAgent(UpdatableSettlementAgent record) {
        if (record != null) {
            settlementAgents.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached; remove is not supported.
     */
    public Iterator<SettlementAgent> settlementAgents() {
        return new Iterator<SettlementAgent>() {
            Iterator<UpdatableSettlementAgent> elements = settlementAgents.iterator();

            public boolean hasNext() {
                return elements.hasNext();
            }

            public SettlementAgent next() {
                return elements.next().getImmutableInstance();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
