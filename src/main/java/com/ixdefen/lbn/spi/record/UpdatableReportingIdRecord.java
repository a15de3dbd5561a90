package com.ixdefen.lbn.spi.record;

/**
 * Mutable reporting id, with its type.
 */
public class UpdatableReportingIdRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public ReportingIdRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ReportingIdRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public ReportingIdType getType() {
		return type;
	}

	public void setType(ReportingIdType type) {
		this.type = type;
	}

	public String getReportingId() {
		return reportingId;
	}

	public void setReportingId(String reportingId) {
		this.reportingId = reportingId;
	}

	/**
	 * Copies every field except the cached immutable instance.
	 */
	public UpdatableReportingIdRecord(UpdatableReportingIdRecord original) {
		this.num = original.num;
		this.type = original.type;
		this.reportingId = original.reportingId;
	}
	
	public UpdatableReportingIdRecord() {
	}
	
	private ReportingIdRecord immutableInstance;
	
	private Integer num;
	private ReportingIdType type;
	private String reportingId;
}
