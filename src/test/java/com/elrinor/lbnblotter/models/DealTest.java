package com.elrinor.lbnblotter.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.elrinor.lbnblotter.lbn.LbnDealMapper;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.UpdatablePartyIdRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeIdRecord;
import com.ixdefen.lbn.spi.record.fx.CFXDealType;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXComponentRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXDealRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXLegRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.FXLegType;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteRecord;

/**
 * Deals built from deal records as the API delivers them: what the trays show and the status
 * rules.
 */
public class DealTest {

    /** A money market deposit we made as maker and the taker borrows; not yet acted on. */
    private static CUpdatableDealRecord mmRecord() {
        CUpdatableDealRecord r = header("MM.DEPOSIT");
        CUpdatableMMQuoteRecord quote = new CUpdatableMMQuoteRecord();
        quote.AllIn("4.125");
        CUpdatableMMLegRecord leg = new CUpdatableMMLegRecord(0);
        leg.TakerBorrows(Boolean.TRUE);
        leg.Amount("1000000");
        leg.ValueDate("20240315");
        leg.MaturityDate("20240415");
        leg.Quote(quote);
        CUpdatableMMDealRecord mm = new CUpdatableMMDealRecord();
        mm.CCY("EUR");
        mm.AddLeg(leg);
        r.InstrumentDealRecord(mm);
        return r;
    }

    private static CUpdatableDealRecord header(String instrument) {
        CUpdatableDealRecord r = new CUpdatableDealRecord();
        r.Instrument(instrument);
        r.GidId("1001");
        r.GTMSId("G-1001");
        r.MMETSId("D-77");
        r.Role(CDealRole.MAKER);
        r.MakerGroupFullName("Our Bank");
        r.TakerGroupFullName("Their Fund");
        r.ProxyGroupFullName("Our Bank Proxy");
        r.RequiresPublishing(Boolean.FALSE);
        r.DealDate("20240313");
        r.DealTime("093015");
        r.TradeDate("20240313");
        r.TradeTime("093015");
        return r;
    }

    private static Deal deal(CUpdatableDealRecord r, int type) {
        return new Deal(new CDealRecord(r), type, false);
    }

    @Test
    public void dealShowsTheValuesTheTraysShow() {
        CUpdatableDealRecord r = mmRecord();
        UpdatablePartyRecord their = new UpdatablePartyRecord();
        their.setRole(PartyRole.COUNTERPARTY);
        their.setRelatedTo(RelatedTo.TAKER);
        UpdatablePartyIdRecord lei = new UpdatablePartyIdRecord();
        lei.setType(PartyIdType.LEI);
        lei.setName("ID");
        lei.setPartyId("5299000TAKER");
        their.addPartyIdRecord(lei);
        r.AddPartyRecord(their);
        UpdatablePartyRecord centre = new UpdatablePartyRecord();
        centre.setRole(PartyRole.REPORTING_CENTER);
        UpdatableTradeIdRecord uti = new UpdatableTradeIdRecord();
        uti.setType("UNQ_TRANSACTION_ID");
        uti.setReference("leg[@num=1]");
        uti.setTradeId("UTI-1");
        centre.addTradeIdRecord(uti);
        r.AddPartyRecord(centre);

        Deal deal = deal(r, 4);
        assertEquals(Instrument.MONEY_MARKET, deal.getInstrument());
        assertEquals("Their Fund", deal.getCounterparty());
        assertEquals("5299000TAKER", deal.getLEITheir());
        assertEquals("", deal.getLEIOur());
        assertEquals("UTI-1", deal.getTransactionID(1));
        assertEquals("", deal.getTransactionID(0));
        assertEquals(1, deal.getLineCount());

        String[] cells = Instrument.MONEY_MARKET.getRowStrings(0, deal);
        String[] titles = Instrument.MONEY_MARKET.getColumnTitles();
        assertEquals("Pen_SFN", cells[Instrument.MONEY_MARKET.getStatusColumn()]);
        assertEquals("D-77", cells[indexOf(titles, "Deal ID")]);
        assertEquals("13Mar24", cells[indexOf(titles, "Deal Date")]);
        assertEquals("09:30:15", cells[indexOf(titles, "Deal Time")]);
        assertEquals("Their Fund", cells[indexOf(titles, "Counterparty")]);
        // the taker borrows, so we lend
        assertEquals("Lend", cells[indexOf(titles, "Buy/Sell")]);
        assertEquals("EUR", cells[indexOf(titles, "Ccy")]);
        assertEquals("1000000", cells[indexOf(titles, "Amount")]);
        assertEquals("15Mar24", cells[indexOf(titles, "Value Date")]);
        assertEquals("15Apr24", cells[indexOf(titles, "Maturity")]);
        assertEquals("4.125", cells[indexOf(titles, "Rate")]);
    }

    @Test
    public void swapShowsOneLinePerLegFromOurSide() {
        CUpdatableDealRecord r = header("FX.CROSS");
        r.Role(CDealRole.TAKER);
        r.MakerGroupFullName("Their Bank");
        CUpdatableFXDealRecord fx = new CUpdatableFXDealRecord();
        fx.Type(CFXDealType.SWAP);
        fx.BaseCurrency("EUR");
        fx.TermsCurrency("USD");
        for (int i = 0; i < 2; i++) {
            CUpdatableFXLegRecord leg = new CUpdatableFXLegRecord();
            leg.Num(i);
            leg.TakerBuysBase(Boolean.valueOf(i == 0));
            fx.AddLeg(leg);
        }
        r.InstrumentDealRecord(fx);

        Deal deal = deal(r, 0);
        assertEquals(2, deal.getLineCount());
        assertEquals("Their Bank", deal.getCounterparty());
        String[] titles = Instrument.FX_CROSS.getColumnTitles();
        String[] first = Instrument.FX_CROSS.getRowStrings(0, deal);
        String[] second = Instrument.FX_CROSS.getRowStrings(1, deal);
        assertEquals("EUR.USD", first[indexOf(titles, "Ccy Pair")]);
        assertEquals("Buy", first[indexOf(titles, "Buy/Sell")]);
        assertEquals("Sell", second[indexOf(titles, "Buy/Sell")]);
        assertEquals("2", second[indexOf(titles, "Leg")]);
        // the status shows once, on the deal's first line
        assertEquals("Pen_SFN", first[Instrument.FX_CROSS.getStatusColumn()]);
        assertEquals("", second[Instrument.FX_CROSS.getStatusColumn()]);
    }

    @Test
    public void blockLegNamesEachAmountWithItsOwnCurrency() throws Exception {
        CUpdatableDealRecord r = header("FX.CROSS.MULTILEG");
        CUpdatableFXDealRecord fx = new CUpdatableFXDealRecord();
        fx.BaseCurrency("EUR");
        fx.TermsCurrency("USD");
        CUpdatableFXQuoteRecord quote = new CUpdatableFXQuoteRecord();
        quote.SpotPrice("1.1");
        quote.AllIn("1.1");
        CUpdatableFXComponentRecord component = new CUpdatableFXComponentRecord();
        component.Quote(quote);
        // the taker buys 1,000,000 EUR and deals in the terms currency: 1,100,000 USD
        CUpdatableFXLegRecord leg = new CUpdatableFXLegRecord();
        leg.Num(0);
        leg.Type(FXLegType.SPOT);
        leg.TakerBuysBase(Boolean.TRUE);
        leg.DealtCurrency("USD");
        leg.DealtAmount("1100000");
        leg.ContraAmount("1000000");
        leg.ValueDate("20240315");
        leg.ValueDateType("SPOT");
        leg.AddComponent(component);
        fx.AddLeg(leg);
        r.InstrumentDealRecord(fx);

        Deal deal = LbnDealMapper.toDeal(new CDealRecord(r), false);
        // as maker we sell the euros and buy the dollars
        assertEquals("We sell 1000000 EUR, buy 1100000 USD, at 1.1, SPOT (15Mar24)", deal.getLeg(0).getBlockDescription());
    }

    @Test
    public void statusRulesFollowTheRecord() {
        Deal pending = deal(mmRecord(), 4);
        assertTrue(pending.isUserModifiable());
        assertFalse(pending.isConfirmed());
        assertFalse(pending.isModified());

        CUpdatableDealRecord rejected = mmRecord();
        rejected.MakerOrderConfirmation("reject:Bob");
        Deal rej = deal(rejected, 4);
        assertFalse(rej.isUserModifiable());
        assertEquals("Rej_SFN", rej.getIcon());

        CUpdatableDealRecord manual = mmRecord();
        manual.MakerOrderConfirmation("manual_confirm");
        Deal conf = deal(manual, 4);
        assertTrue(conf.isConfirmed());
        assertFalse(conf.isUserModifiable());
        assertEquals("MConf_SFN", conf.getIcon());

        // a cancelled confirmed deal can be acted on until the cancellation is confirmed
        conf.setCancelled(new CDealRecord(mmRecord()));
        assertTrue(conf.isUserModifiable());
        assertEquals("MCanc_SFN", conf.getIcon());
        conf.setCancellationConfirmed();
        assertFalse(conf.isUserModifiable());

        // accepted on both sides is confirmed; accepted by us alone is not
        CUpdatableDealRecord accepted = mmRecord();
        accepted.MakerOrderConfirmation("accept");
        assertFalse(deal(accepted, 4).isConfirmed());
        accepted.TakerOrderConfirmation("accept");
        assertTrue(deal(accepted, 4).isConfirmed());

        // the hourglass shows while a change is awaited, and blocks further changes
        pending.setModificationPending(true);
        assertEquals("Wait_Resp", pending.getIconWithWaitResp());
        assertFalse(pending.isUserModifiable());

        // published (FDC) deals are never acted on
        CUpdatableDealRecord fdc = mmRecord();
        fdc.RequiresPublishing(Boolean.TRUE);
        assertFalse(deal(fdc, 4).isUserModifiable());
    }

    @Test
    public void recordsMissingWhatTheTraysNeedAreRefused() {
        CUpdatableDealRecord badConf = mmRecord();
        badConf.TakerOrderConfirmation("maybe");
        assertRefused(badConf, "TakerOrderConfirmation contains invalid value: \"maybe\"");

        CUpdatableDealRecord noTradeTime = mmRecord();
        noTradeTime.TradeTime("");
        assertRefused(noTradeTime, "TradeTime is null or empty!");

        CUpdatableDealRecord noTradeDate = mmRecord();
        noTradeDate.TradeDate(null);
        assertRefused(noTradeDate, "TradeDate is null or empty!");

        CUpdatableDealRecord unknown = mmRecord();
        unknown.Instrument("swaption");
        assertRefused(unknown, "Instrument \"swaption\" is of unknown type!");
    }

    private static void assertRefused(CUpdatableDealRecord r, String message) {
        try {
            deal(r, 4);
            fail("accepted: " + message);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    private static int indexOf(String[] titles, String title) {
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no column " + title + " in " + String.join(",", titles));
    }
}
