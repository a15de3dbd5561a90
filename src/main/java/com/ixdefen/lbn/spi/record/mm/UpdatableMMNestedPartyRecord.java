package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for one nested party entry of a money market requirement: its number, the party,
 * the party id source and the role.
 */
public class UpdatableMMNestedPartyRecord
{
    private MMNestedPartyRecord immutableInstance;
    private Integer num;
    private String party;
    private String partyIdSource;
    private String role;

    public UpdatableMMNestedPartyRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMMNestedPartyRecord(UpdatableMMNestedPartyRecord original)
    {
        num = original.num;
        party = original.party;
        partyIdSource = original.partyIdSource;
        role = original.role;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MMNestedPartyRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new MMNestedPartyRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num()
    {
        return num;
    }

    public void Num(int num)
    {
        this.num = num;
    }

    public String Party()
    {
        return party;
    }

    public void Party(String party)
    {
        this.party = party;
    }

    public String PartyIdSource()
    {
        return partyIdSource;
    }

    public void PartyIdSource(String partyIdSource)
    {
        this.partyIdSource = partyIdSource;
    }

    public String Role()
    {
        return role;
    }

    public void Role(String role)
    {
        this.role = role;
    }
}
