package com.elrinor.lbnblotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealCursor;
import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteRecord;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;

/** How table lines map to the deals of a tray, and the order deals are kept in. */
public class DealTableUtilsTest {

    private static Deal mmDeal(String gid, String amount, String time) {
        CUpdatableDealRecord r = new CUpdatableDealRecord();
        r.Instrument("MM.DEPOSIT");
        r.GidId(gid);
        r.GTMSId("G" + gid);
        r.MMETSId("D" + gid);
        r.Role(CDealRole.TAKER);
        r.ProxyGroupFullName("Proxy");
        r.MakerGroupFullName("Bank");
        r.DealDate("20240313");
        r.DealTime(time);
        r.TradeDate("20240313");
        r.TradeTime(time);
        CUpdatableMMQuoteRecord quote = new CUpdatableMMQuoteRecord();
        quote.AllIn("1.5");
        CUpdatableMMLegRecord leg = new CUpdatableMMLegRecord(0);
        leg.TakerBorrows(Boolean.TRUE);
        leg.Amount(amount);
        leg.ValueDate("20240315");
        leg.MaturityDate("20240415");
        leg.Quote(quote);
        CUpdatableMMDealRecord mm = new CUpdatableMMDealRecord();
        mm.CCY("GBP");
        mm.AddLeg(leg);
        r.InstrumentDealRecord(mm);
        return new Deal(new CDealRecord(r), 4, false);
    }

    private static int column(String title) {
        return Arrays.asList(Instrument.MONEY_MARKET.getColumnTitles()).indexOf(title);
    }

    @Test
    public void tableLinesMapToTheVisibleDeals() {
        Deal a = mmDeal("1", "100", "090000"), b = mmDeal("2", "200", "090100"), c = mmDeal("3", "300", "090200");
        Vector deals = new Vector(Arrays.asList(a, b, c));
        b.setVisible(false);
        DealCursor second = DealTableUtils.cursorAt(deals, 1);
        assertSame(c, second.deal);
        assertEquals(2, second.getIndex());
        assertEquals(0, second.getCount());
        assertNull(DealTableUtils.cursorAt(deals, 2).deal);
        assertEquals(0, DealTableUtils.firstRowOf(deals, 0));
        assertEquals(1, DealTableUtils.firstRowOf(deals, 2));
    }

    @Test
    public void dealsAreKeptInTheOrderOfTheSortColumn() {
        Deal small = mmDeal("7", "900", "100000"), big = mmDeal("5", "1000000", "080000"), mid = mmDeal("6", "50000", "090000");
        int amount = Instrument.MONEY_MARKET.getSortField(column("Amount"));
        Vector deals = new Vector(Arrays.asList(big, small, mid));
        // amounts sort by value, not as text
        DealTableUtils.sortDeals(deals, amount, true);
        assertEquals(Arrays.asList(small, mid, big), deals);
        DealTableUtils.sortDeals(deals, amount, false);
        assertEquals(Arrays.asList(big, mid, small), deals);
        assertEquals(1, DealTableUtils.insertionIndex(deals, mmDeal("8", "60000", "090000"), amount, false));
        // the deal time column sorts by date and time
        int time = Instrument.MONEY_MARKET.getSortField(column("Deal Time"));
        DealTableUtils.sortDeals(deals, time, true);
        assertEquals(Arrays.asList(big, mid, small), deals);
        assertEquals(3, DealTableUtils.insertionIndex(deals, mmDeal("9", "1", "100000"), time, true));
        DealTableUtils.sortByGidId(deals);
        assertEquals(Arrays.asList(big, mid, small), deals);
    }

    /** A change of a cancelled deal acknowledges its cancellation: the condition reads that record. */
    @Test
    public void theConditionOfAChangeComesFromTheRecordItChanges() {
        CUpdatableDealRecord processed = mmDeal("4", "100", "090000").getLbnDeal().getMutableCopy();
        processed.TakerOrderConfirmation("manual_confirm");
        Deal deal = new Deal(new CDealRecord(processed), 4, false);
        assertEquals(CQueryOperator.EQ, DealTableUtils.buildDealCondition(deal).Operator());
        deal.setCancelled(new CDealRecord(new CUpdatableDealRecord()));
        assertEquals(CQueryOperator.EMPTY, DealTableUtils.buildDealCondition(deal).Operator());
    }
}
