package com.ixdefen.lbn.spi.record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable reporting obligation of a party: the regime (type), the reporting center, the role the
 * party plays and its reporting ids.
 */
public class UpdatableReportingRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public ReportingRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ReportingRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReportingCenter() {
		return reportingCenter;
	}

	public void setReportingCenter(String reportingCenter) {
		this.reportingCenter = reportingCenter;
	}

	public ReportingRole getRole() {
		return role;
	}

	public void setRole(ReportingRole role) {
		this.role = role;
	}

	public void addReportingIdRecord(UpdatableReportingIdRecord record) {
		updatableReportingIds.add(record);
	}

	/**
	 * Iterates the read-only forms of the entries in insertion order; remove is not supported.
	 */
	public Iterator<ReportingIdRecord> reportingIdRecords() {
		return new Iterator<ReportingIdRecord>() {
			private Iterator<UpdatableReportingIdRecord> iterator = updatableReportingIds.iterator();

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public ReportingIdRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * Copies every field except the cached immutable instance; list entries are copied one by one.
	 */
	public UpdatableReportingRecord(UpdatableReportingRecord original) {
		this.num = original.num;
		this.type = original.type;
		this.reportingCenter = original.reportingCenter;
		this.role = original.role;
		for (UpdatableReportingIdRecord record : original.updatableReportingIds)
			this.updatableReportingIds.add(new UpdatableReportingIdRecord(record));
	}
	
	public UpdatableReportingRecord() {
	}
	
	private ReportingRecord immutableInstance;
	
	private Integer num;
	private String type;
	private String reportingCenter;
	private ReportingRole role;
	private List<UpdatableReportingIdRecord> updatableReportingIds = new ArrayList<UpdatableReportingIdRecord>();
}
