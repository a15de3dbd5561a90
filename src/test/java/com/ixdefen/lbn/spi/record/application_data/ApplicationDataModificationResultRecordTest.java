package com.ixdefen.lbn.spi.record.application_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ApplicationDataModificationResultRecordTest
{
	@Test
	public void failedResultAnswersAsNackCarryingTheReason()
	{
		UpdatableApplicationDataModificationResultRecord updatable = new UpdatableApplicationDataModificationResultRecord();
		updatable.Pass(false);
		updatable.SubmitId(Integer.valueOf(42));
		updatable.FailReason("no such entry");
		ApplicationDataModificationResultRecord result = updatable.getImmutableInstance();

		assertEquals(Integer.valueOf(42), result.getRequestId());
		assertEquals("no such entry", result.getResponseError().getDescription());
	}

	@Test
	public void passedResultHasNoResponseError()
	{
		UpdatableApplicationDataModificationResultRecord updatable = new UpdatableApplicationDataModificationResultRecord();
		updatable.Pass(true);
		updatable.FailReason("ignored");
		assertNull(updatable.getImmutableInstance().getResponseError());
	}
}
