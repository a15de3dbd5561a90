/*
 * Holds the mutable form of one set of FRA settlement details: role, currency and flags plus an
 * ordered list of updatable settlement agents. getImmutableInstance turns the current state into
 * an FRASettlementDetailsRecord. Agents are looked up, added and removed by their num value with
 * the same rules the requirement record uses for its lists.
 */
package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.UpdatableSettlementAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdatableFRASettlementDetailsRecord {

    /**
     * Filled on the first getImmutableInstance call and never cleared here, so later changes do
     * not reach an instance already handed out.
     */
    private FRASettlementDetailsRecord immutableInstance;

    private Integer num;
    private SettlementDetailsRole role;
    private Boolean standard;
    private String currency;
    private Boolean continuousLinked;

    private List<UpdatableSettlementAgent> agents = new ArrayList<UpdatableSettlementAgent>();

    public UpdatableFRASettlementDetailsRecord() {
        super();
    }

    /**
     * Scalars are copied directly; agents are copied one by one so the two records never share an
     * agent. The cache is left null, and a null source throws NullPointerException.
     */
    public UpdatableFRASettlementDetailsRecord(UpdatableFRASettlementDetailsRecord source) {
        super();
        num = source.num;
        role = source.role;
        standard = source.standard;
        currency = source.currency;
        continuousLinked = source.continuousLinked;

        // create deep copy of contained agents
        for (UpdatableSettlementAgent agent : source.agents) {
            agents.add(new UpdatableSettlementAgent(agent));
        }
    }

    public FRASettlementDetailsRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FRASettlementDetailsRecord(this);
        }
        return immutableInstance;
    }

    public Integer num() {
        return num;
    }

    public void num(int num) {
        this.num = num;
    }

    public SettlementDetailsRole role() {
        return role;
    }

    public void role(SettlementDetailsRole role) {
        this.role = role;
    }

    public void standard(Boolean standard) {
        this.standard = standard;
    }

    public Boolean standard() {
        return this.standard;
    }

    public String currency() {
        return currency;
    }

    public void currency(String currency) {
        this.currency = currency;
    }

    public Boolean continuousLinkedSettlement() {
        return continuousLinked;
    }

    public void continuousLinkedSettlement(Boolean continuousLinked) {
        this.continuousLinked = continuousLinked;
    }

    int settlementAgentCount() {
        return agents.size();
    }

    /**
     * Yields each agent's immutable instance and refuses remove; changing the agent list during
     * iteration makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public Iterator<SettlementAgent> settlementAgents() {
        return new Iterator<SettlementAgent>() {
            Iterator<UpdatableSettlementAgent> iterator = agents.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public SettlementAgent next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Live list iterator, so its remove deletes agents from this record.
     */
    public Iterator<UpdatableSettlementAgent> updatableSettlementAgents() {
        return agents.iterator();
    }

    public SettlementAgent settlementAgentWithNum(int num) {
        final UpdatableSettlementAgent record = updatableSettlementAgentWithNum(num);
        if (record != null) {
            return record.getImmutableInstance();
        }
        return null;
    }

    /**
     * The first agent whose num matches wins; agents with a null num are skipped, and no match
     * gives null.
     */
    public UpdatableSettlementAgent updatableSettlementAgentWithNum(int num) {
        boolean found = false;
        UpdatableSettlementAgent result = null;
        final int size = agents.size();
        for (int i = 0; i < size && !found; i++) {
            final UpdatableSettlementAgent r = agents.get(i);
            final Integer val = r.num();
            if (val != null && val == num) {
                result = r;
                found = true;
            }
        }
        return result;
    }

    /**
     * Null is ignored, and an unnumbered agent gets the current list size (three agents held gives
     * 3). Numbers are not checked for uniqueness.
     */
    public void addSettlementAgent(UpdatableSettlementAgent value) {
        if (value != null) {
            if (value.num() == null) {
                value.num(agents.size());
            }
            agents.add(value);
        }
    }

    public void removeAllSettlementAgents() {
        agents.clear();
    }

    /**
     * Removes and returns the first matching agent, or null when none matches.
     */
    public UpdatableSettlementAgent removeSettlementAgentWithNum(int num) {
        final UpdatableSettlementAgent record = updatableSettlementAgentWithNum(num);
        if (record != null) {
            if (agents.remove(record)) {
                return record;
            }
        }
        return null;
    }

}
