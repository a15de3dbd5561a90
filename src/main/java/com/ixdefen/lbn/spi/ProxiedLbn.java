package com.ixdefen.lbn.spi;

/**
 * A node reached through a proxy, named by the user it is proxied for. Two instances naming the
 * same user stand for the same node, so request tracking can key on them.
 */
public class ProxiedLbn
{
    private String username;

    public ProxiedLbn()
    {
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername( String username )
    {
        this.username = username;
    }

    public boolean equals( Object other )
    {
        if ( !( other instanceof ProxiedLbn ) )
        {
            return false;
        }
        String otherName = ( (ProxiedLbn) other ).username;
        return username == null ? otherName == null : username.equals( otherName );
    }

    public int hashCode()
    {
        return username == null ? 0 : username.hashCode();
    }
}
