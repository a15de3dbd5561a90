package com.ixdefen.lbn.spi.record.irs;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class used for creating and updating instances of class IRSLeg.<br>
 * The parameters for the fields are the same as those listed in IRSLeg.
 * @see com.ixdefen.lbn.spi.record.irs.IRSLeg
 */
public class UpdatableIRSLeg {
	/**
	 * Built once by getImmutableInstance and never rebuilt, so requirements or identifiers added
	 * later are not reflected in it.
	 */
	private IRSLeg immutableInstance;
	
	private Integer num;
    private IRSLegType type;
    private Boolean takerBuys;
    private String currency;
    private String tenor;
    private String firstPeriodStartDate;
    private String lastPeriodEndDate;
    private String quantity;
    private String quantityFilled;
    private String quantityOutstanding;
    private UpdatableIRSQuote quote;
    private UpdatableIRSIndicativeQuote indicativeQuote;
    private UpdatableIRSFixedComponent fixedComponent;
    private UpdatableIRSFloatingComponent floatingComponent;
    private Vector<UpdatableIRSRequirement> requirements;
	/**
	 * Each element is a two-slot array: slot 0 holds the identifier String and slot 1 its
	 * IRSIdentifierType. Either slot may be null when only one setter has been called.
	 */
	private final Vector<Object[]> identifiers;
	
	
	/**
	 * Constructor.
	 */
	public UpdatableIRSLeg() {
		requirements = new Vector<UpdatableIRSRequirement>();
		identifiers = new Vector<Object[]>();
	}
	
	
	/**
	 * Copy constructor.
	 */
	public UpdatableIRSLeg(UpdatableIRSLeg src) {
		// Both collections start empty before copying, so the copy never shares a Vector with the
		// source.
		this.requirements = new Vector<UpdatableIRSRequirement>();
		this.identifiers = new Vector<Object[]>();

		this.num = src.num;
		this.type = src.type;
		this.takerBuys = src.takerBuys;
		this.currency = src.currency;
		this.tenor = src.tenor;
		this.firstPeriodStartDate = src.firstPeriodStartDate;
		this.lastPeriodEndDate = src.lastPeriodEndDate;
		this.quantity = src.quantity;
		this.quantityFilled = src.quantityFilled;
		this.quantityOutstanding = src.quantityOutstanding;

		// Deep copies for the other fields.
		if (src.quote != null) {
			this.quote = new UpdatableIRSQuote(src.quote);
		}
		if (src.indicativeQuote != null) {
			this.indicativeQuote = new UpdatableIRSIndicativeQuote(src.indicativeQuote);
		}
		if (src.fixedComponent != null) {
			this.fixedComponent = new UpdatableIRSFixedComponent(src.fixedComponent);
		}
		if (src.floatingComponent != null) {
			this.floatingComponent = new UpdatableIRSFloatingComponent(src.floatingComponent);
		}

		// Each requirement is copied, Num included, so the copy keeps the source's numbering.
		Enumeration<UpdatableIRSRequirement> me = src.requirements.elements();
		while (me.hasMoreElements()) {
			this.requirements.addElement(new UpdatableIRSRequirement(me.nextElement()));
		}

		Enumeration<Object[]> ie = src.identifiers.elements();
		while (ie.hasMoreElements()) {
			Object[] obj = ie.nextElement();
			// Copy each identifier pair so that setting one in the copy leaves the source unchanged.
			identifiers.addElement(obj.clone());
		}
	}

	
	/**
	 * Returns an immutable IRSLeg object with the properties
	 * given by this object.
	 */
	public IRSLeg getImmutableInstance() {
		// Cached on the first call; set all fields, requirements and identifiers before calling.
		if (immutableInstance == null) {
			immutableInstance = new IRSLeg(this);
		}

		return immutableInstance;
	}

    /**
     * Set/Get the Num field.
     */
    public Integer Num() {
    	return num;
    }
    /**
     * Takes a primitive, so Num can be set but never reset to null through this setter.
     */
    public void Num(int value) {
    	this.num = value;
    }

    /**
     * Set/Get the Type field.
     */
    public IRSLegType Type() {
    	return type;
    }
    public void Type(IRSLegType value) {
    	this.type = value;
    }

    /**
     * Set/Get the TakerBuys field.
     */
    public Boolean TakerBuys() {
    	return takerBuys;
    }
    public void TakerBuys(Boolean value) {
    	this.takerBuys = value;
    }

    /**
     * Set/Get the Currency field.
     */
    public final String Currency() {
    	return currency;
    }
    public final void Currency(String value) {
    	this.currency = value;
    }

    /**
     * Set/Get the Tenor field.
     */
    public final String Tenor() {
    	return tenor;
    }
    public final void Tenor(String value) {
    	this.tenor = value;
    }

    /**
     * Set/Get the FirstPeriodStartDate field.
     */
    public final String FirstPeriodStartDate() {
    	return firstPeriodStartDate;
    }
    public final void FirstPeriodStartDate(String value) {
    	this.firstPeriodStartDate = value;
    }

    /**
     * Set/Get the LastPeriodEndDate field.
     */
    public final String LastPeriodEndDate() {
    	return lastPeriodEndDate;
    }
    public final void LastPeriodEndDate(String value) {
    	this.lastPeriodEndDate = value;
    }

    /**
     * Set/Get the Quantity field.
     */
    public final String Quantity() {
    	return quantity;
    }
    public final void Quantity(String value) {
    	this.quantity = value;
    }

    /**
     * Set/Get the QuantityFilled field.
     */
    public final String QuantityFilled() {
    	return quantityFilled;
    }
    public final void QuantityFilled(String value) {
    	this.quantityFilled = value;
    }

    /**
     * Set/Get the QuantityOutstanding field.
     */
    public final String QuantityOutstanding() {
    	return quantityOutstanding;
    }
    public final void QuantityOutstanding(String value) {
    	this.quantityOutstanding = value;
    }

    public final IRSQuote Quote() {
        if (quote != null) {
            return quote.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void Quote(UpdatableIRSQuote value) {
    	quote = value;
    }

    public final IRSIndicativeQuote IndicativeQuote() {
        if (indicativeQuote != null) {
            return indicativeQuote.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void IndicativeQuote(UpdatableIRSIndicativeQuote value) {
    	indicativeQuote = value;
    }

    public final IRSFixedComponent FixedComponent() {
        if (fixedComponent != null) {
            return fixedComponent.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void FixedComponent(UpdatableIRSFixedComponent value) {
    	fixedComponent = value;
    }

    public final IRSFloatingComponent FloatingComponent() {
        if (floatingComponent != null) {
            return floatingComponent.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void FloatingComponent(UpdatableIRSFloatingComponent value) {
    	floatingComponent = value;
    }

    
    /**
     * Gets the number of Requirements.
     */
    public int NumRequirements() {
    	return requirements.size();
    }
    
    /**
     * Gets an Enumeration of the Requirements.
     */
    public Enumeration<IRSRequirement> Requirements() {
    	// Wraps the live Vector enumeration and converts each element on demand, so each element's
    	// immutable instance is cached the first time it is enumerated.
    	return new Enumeration<IRSRequirement>() {
  		  Enumeration<UpdatableIRSRequirement> elements;
  		  {
  		    elements = requirements.elements();
  		  }
  		  @Override
  		  public boolean hasMoreElements() {
  			  return elements.hasMoreElements();
  		  }
  		  @Override
  		  public IRSRequirement nextElement() {
    		return elements.nextElement().getImmutableInstance();
  		  }
    	};
    }

    /**
     * Gets an Enumeration of the Requirements.
     */
    public Enumeration<UpdatableIRSRequirement> UpdatableRequirements() {
    	// Exposes the stored objects themselves; edits through them change this leg's
    	// requirements.
    	return requirements.elements();
    }

    /**
     * Gets a Requirement object with the given Num.
     */
    public IRSRequirement RequirementWithNum(int inNum) {
    	UpdatableIRSRequirement item = UpdatableRequirementWithNum(inNum);
    	if (item != null) {
    		return item.getImmutableInstance();
    	}
    	return null;
    }
    
    /**
     * Gets a Requirement object with the given Num.
     */
    public UpdatableIRSRequirement UpdatableRequirementWithNum(int inNum) {
	   	// Linear search that stops at the first match; if two requirements share a Num, the
	   	// earlier one wins and the later is unreachable here.
	   	UpdatableIRSRequirement item = null;
    	boolean found = false;
    	int l = requirements.size();
    	for (int i = 0; i < l && !found; i++) {
    		UpdatableIRSRequirement ii = (UpdatableIRSRequirement)requirements.elementAt(i);
    		Integer num = ii.Num();
    		if (num != null && num.intValue() == inNum) {
    			item = ii;
    			found = true;
    		}
    	}
    	return item;
    }

    /**
     * Adds a Requirement object.
     */
    public void AddRequirement(UpdatableIRSRequirement item) {
    	// A null item is ignored without error.
    	if (item != null) {
    		// Set this requirement's Num if not already assigned.
    		Integer num = item.Num();
    		// An unset Num becomes the current size, so the first three unnumbered additions get
    		// 0, 1, 2. An explicit Num is kept, so duplicates are possible, for example after a
    		// removal leaves size equal to an existing Num.
    		if (num == null) {
    			item.Num(requirements.size());
    		}
    		requirements.addElement(item);
    	}
    }

    /**
     * Removes all Requirement objects.
     */
    public void removeAllRequirements() {
    	requirements.removeAllElements();
    }
    
    /**
     * Removes a Requirement object with the given Num.
     */
    public UpdatableIRSRequirement removeRequirementWithNum(int inNum) {
    	UpdatableIRSRequirement item = UpdatableRequirementWithNum(inNum);
    	if (item != null) {
    		// removeElement matches with equals; the requirement classes do not override it, so
    		// this is identity, and only the found object is removed.
    		if (requirements.removeElement(item)) {
    			return item;
    		}
    	}
	   	return null;
    }


    /**
     * Gets the number of Identifiers.
     */
	public final int IdentifierCount() {
		return identifiers.size();
	}
	
	/**
	 * Gets the Identifier at a given index.
	 */
	public final String IdentifierAt(int index) {
		// Only the upper bound is checked; a negative index reaches elementAt and throws
		// ArrayIndexOutOfBoundsException.
		if (index >= identifiers.size()) {
			return null;
		}

		Object[] obj = (Object[])identifiers.elementAt(index);
		return (String)obj[0];
	}
	
	/**
	 * Gets the IdentifierType at a given index.
	 */
	public final IRSIdentifierType IdentifierTypeAt(int index) {
		if (index >= identifiers.size()) {
			return null;
		}

		Object[] obj = (Object[])identifiers.elementAt(index);
		return (IRSIdentifierType)obj[1];
	}
	
	/**
	 * Gets the Identifier of a given type.
	 */
	public final String IdentifierForType(IRSIdentifierType inType) {
		for (int i=0; i < identifiers.size(); i++) {
			Object[] obj = (Object[])identifiers.elementAt(i);
			// Compared with ==, which matches enum constants; a null inType matches the first pair
			// whose type is still unset.
			if ((IRSIdentifierType)obj[1] == inType) {
				return (String)obj[0];
			}
		}
		return null;
	}
	
	/**
	 * Sets the Identifier at a given index.
	 */
	public final void IdentifierAt(int index, String inID) {
		// Grows the list with empty pairs up to index, so setting index 3 on an empty list creates
		// four pairs, and the first three hold nulls in both slots.
		while (index >= identifiers.size()) {
			// Add a new identifier pair.
			Object obj[] = new Object[2];
			identifiers.addElement(obj);
		}
		Object[] obj = (Object[])identifiers.elementAt(index);
		obj[0] = inID;
	}
	
	/**
	 * Sets the IdentifierType at a given index.
	 */
	public final void IdentifierTypeAt(int index, IRSIdentifierType inType) {
		while (index >= identifiers.size()) {
			// Add a new identifier pair.
			Object obj[] = new Object[2];
			identifiers.addElement(obj);
		}
		Object[] obj = (Object[])identifiers.elementAt(index);
		obj[1] = inType;
	}

	/**
	 * Adds an Identifier.
	 */
	public final void AddIdentifier(String inID, IRSIdentifierType inType) {
		// Always appends, even when a pair of the same type already exists; lookups by type then
		// return the first one.
		Object obj[] = new Object[2];
		obj[0] = inID;
		obj[1] = inType;
		identifiers.addElement(obj);
	}

	/**
	 * Removes all Identifier and IdentifierType pairs.
	 */
	public void removeAllIdentifiers() {
		identifiers.removeAllElements();
	}
	
	/**
	 * Removes the Identifier at a given index.
	 */
	public final String removeIdentifierAt(int index) {
		// Same bounds rule as IdentifierAt: a negative index throws.
		if (index >= identifiers.size()) {
			return null;
		}

		Object obj[] = (Object[])identifiers.elementAt(index);
		identifiers.removeElementAt(index);
		return (String)obj[0];
	}
	
	/**
	 * Removes the Identifier of a given type.
	 */
	public String removeIdentifierForType(IRSIdentifierType inType) {
		// Removes only the first pair of the given type; any later pairs of that type remain.
		for (int i=0; i < identifiers.size(); i++) {
			Object[] obj = (Object[])identifiers.elementAt(i);
			if ((IRSIdentifierType)obj[1] == inType) {
				identifiers.removeElementAt(i);
				return (String)obj[0];
			}
		}
		return null;
	}
	
}
