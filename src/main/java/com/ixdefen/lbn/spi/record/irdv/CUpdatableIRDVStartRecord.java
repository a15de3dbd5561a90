/*
 * Holds the editable start settings of a trade as text: date, convention, holiday centers and
 * period, plus a flag for an unknown period. getImmutableInstance builds and caches a read-only
 * view. The copy constructor copies every field except that cached view.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVStartRecord {
	
	private CIRDVStartRecord immutableInstance;

	private String date;
	private String convention;
	private String center;
	private String period;
	private Boolean periodIsUnknown;

	public CUpdatableIRDVStartRecord(){}

	public CUpdatableIRDVStartRecord(CUpdatableIRDVStartRecord copyFrom){
		date = copyFrom.date;
		convention = copyFrom.convention;
		center = copyFrom.center;
		period = copyFrom.period;
		periodIsUnknown = copyFrom.periodIsUnknown;
	}

	/**
	 * Returns the first view built on every later call, whatever setters have run since.
	 */
	public CIRDVStartRecord getImmutableInstance(){
		if(immutableInstance == null){
			immutableInstance = new CIRDVStartRecord(this);
		}
		return immutableInstance;
	}

	/** Start date. */
	public String Date(){return date;}
	public void Date(String date){this.date=date;}
	/** Start date convention. */
	public String Convention(){return convention;}
	public void Convention(String convention){this.convention=convention;}
	/** Holiday centers. */
	public String center(){return center;}
	public void center(String center){this.center=center;}
	/** Start period. */
	public String period(){return period;}
	public void period(String period){this.period=period;}
	/** Whether the period is unknown. */
	public Boolean periodIsUnknown(){return periodIsUnknown;}
	public void periodIsUnknown(Boolean periodIsUnknown){this.periodIsUnknown=periodIsUnknown;}
}
