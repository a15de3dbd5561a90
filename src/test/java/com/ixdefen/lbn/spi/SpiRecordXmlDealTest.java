package com.ixdefen.lbn.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealType;
import com.ixdefen.lbn.spi.record.exchange.CExchangeLegRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeLegType;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CUpdatableExchangeLegRecord;
import com.ixdefen.lbn.spi.record.fi.FIDealRecord;
import com.ixdefen.lbn.spi.record.fi.FIDealType;
import com.ixdefen.lbn.spi.record.fi.FILegRecord;
import com.ixdefen.lbn.spi.record.fi.FIRequirementRecord;
import com.ixdefen.lbn.spi.record.fi.FISettlementInstructionsType;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIRequirementRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFISettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIDealRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFILegRecord;
import com.ixdefen.lbn.spi.record.fra.FRABasisType;
import com.ixdefen.lbn.spi.record.fra.FRADealRecord;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRADealRecord;
import com.ixdefen.lbn.spi.record.fra.UpdatableFRALegRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealType;
import com.ixdefen.lbn.spi.record.futures.FuturesLegRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesDealRecord;
import com.ixdefen.lbn.spi.record.futures.UpdatableFuturesLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXDealType;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXDealRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXLegRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXRequirementRecord;
import com.ixdefen.lbn.spi.record.fx.FXLegType;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXOriginalQuoteRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeCrossComponentRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeQuoteBreakdownRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDDealType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeLegExerciseType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeSettlementMethod;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeStrategyNameType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeTransactionType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegType;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRateType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVRequirementRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementInstructionsType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVSettlementMethod;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamType;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVRequirementRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVStreamRecord;
import com.ixdefen.lbn.spi.record.irs.IRSDeal;
import com.ixdefen.lbn.spi.record.irs.IRSDealType;
import com.ixdefen.lbn.spi.record.irs.IRSLeg;
import com.ixdefen.lbn.spi.record.irs.IRSLegType;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSDeal;
import com.ixdefen.lbn.spi.record.irs.UpdatableIRSLeg;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CMMDealType;
import com.ixdefen.lbn.spi.record.mm.CMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMRequirementRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealType;
import com.ixdefen.lbn.spi.record.repo.CRepoLeg;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoDealRecord;
import com.ixdefen.lbn.spi.record.repo.CUpdatableRepoLeg;
import com.ixdefen.lbn.spi.record.tp.CTPDealRecord;
import com.ixdefen.lbn.spi.record.tp.CTPDealType;
import com.ixdefen.lbn.spi.record.tp.CTPLegRecord;
import com.ixdefen.lbn.spi.record.tp.CUpdatableTPDealRecord;
import com.ixdefen.lbn.spi.record.tp.CUpdatableTPLegRecord;
import com.ixdefen.utils.xml.CSAXtoNodeParser;
import com.ixdefen.utils.xml.CXMLNode;

/**
 * One round trip per deal family: a deal carrying the family's instrument record is written by
 * serializeRecord and read back by parseRecord.
 */
public class SpiRecordXmlDealTest {

    /** Parses XML text into the node tree the marshaller reads, as the connection does. */
    static CXMLNode node(String xml) throws Exception {
        CXMLNode node = new CSAXtoNodeParser("org.xml.sax.helpers.XMLReaderAdapter").ParseMsg(new StringReader(xml));
        assertTrue("not well-formed: " + xml, node != null);
        return node;
    }

    /**
     * Writes the record, reads the text back and checks that the copy writes the same text, so
     * nothing written is lost on the way back. Returns the copy.
     */
    @SuppressWarnings("unchecked")
    static <T extends ISPIDataRecord> T roundTrip(ISPIDataRecord record) throws Exception {
        String xml = SpiRecordXml.serializeRecord(record);
        ISPIDataRecord back = SpiRecordXml.parseRecord(node(xml));
        assertEquals(xml, SpiRecordXml.serializeRecord(back));
        return (T) back;
    }

    /** Wraps the instrument record in a deal, round-trips it and returns the instrument read back. */
    @SuppressWarnings("unchecked")
    static <T extends CInstrumentDealRecord> T deal(String instrument, UpdatableInstrumentDealRecord instrumentDeal) throws Exception {
        CUpdatableDealRecord deal = new CUpdatableDealRecord();
        deal.Instrument(instrument);
        deal.Role(CDealRole.MAKER);
        deal.GidId("G-1001");
        deal.DealDate("20261218");
        deal.InstrumentDealRecord(instrumentDeal);
        CDealRecord back = roundTrip(deal.getImmutableInstance());
        assertEquals(instrument, back.Instrument());
        assertEquals(CDealRole.MAKER, back.Role());
        assertEquals("G-1001", back.GidId());
        assertEquals("20261218", back.DealDate());
        return (T) back.InstrumentDealRecord();
    }

    @Test
    public void characterOutsideTheBasicPlaneIsOneReference() throws Exception {
        CUpdatableDealRecord deal = new CUpdatableDealRecord();
        deal.Instrument("fx");
        deal.TakerName("Jo \uD83D\uDE00 Smith");
        assertTrue(SpiRecordXml.serializeRecord(deal.getImmutableInstance()).contains("Jo &#128512; Smith"));
        assertEquals("Jo \uD83D\uDE00 Smith", ((CDealRecord) roundTrip(deal.getImmutableInstance())).TakerName());
    }

    @Test
    public void fxCross() throws Exception {
        CUpdatableFXDealRecord fx = new CUpdatableFXDealRecord();
        fx.Type(CFXDealType.FORWARD);
        fx.BaseCurrency("EUR");
        fx.TermsCurrency("USD");
        fx.DealtCurrency("EUR");
        fx.DealtAmount("1000000");
        CUpdatableFXLegRecord leg = new CUpdatableFXLegRecord();
        leg.Num(1);
        leg.Type(FXLegType.FORWARD);
        leg.TakerBuysBase(Boolean.TRUE);
        leg.DealtPrice("1.0823");
        leg.ValueDate("20270118");
        UpdatableFXOriginalQuoteRecord quote = new UpdatableFXOriginalQuoteRecord();
        quote.SpotPrice("1.0801");
        quote.ForwardPoints("22");
        quote.AllIn("1.0823");
        leg.Quote(quote);
        CUpdatableFXRequirementRecord requirement = new CUpdatableFXRequirementRecord();
        requirement.Num(1);
        requirement.DealtAmount("1000000");
        requirement.TakerAccount("ACC-7");
        leg.AddRequirement(requirement);
        fx.AddLeg(leg);
        CFXCrossDealRecord back = deal("fx", fx);
        assertEquals(CFXDealType.FORWARD, back.Type());
        assertEquals("USD", back.TermsCurrency());
        assertEquals("1000000", back.DealtAmount());
        CFXCrossLegRecord l = back.LegWithNum(1);
        assertEquals(FXLegType.FORWARD, l.Type());
        assertEquals(Boolean.TRUE, l.TakerBuysBase());
        assertEquals("1.0823", l.DealtPrice());
        assertEquals("20270118", l.ValueDate());
        assertEquals("22", l.Quote().ForwardPoints());
        assertEquals("ACC-7", l.Requirements().nextElement().TakerAccount());
    }

    @Test
    public void moneyMarket() throws Exception {
        CUpdatableMMDealRecord mm = new CUpdatableMMDealRecord();
        mm.Type(CMMDealType.FIXED);
        mm.CCY("GBP");
        CUpdatableMMLegRecord leg = new CUpdatableMMLegRecord();
        leg.Num(1);
        leg.TakerBorrows(Boolean.TRUE);
        leg.Amount("5000000");
        leg.MaturityDate("20270318");
        CUpdatableMMRequirementRecord requirement = new CUpdatableMMRequirementRecord();
        requirement.Num(1);
        requirement.Amount("5000000");
        requirement.MakerAccount("MM-1");
        leg.AddRequirement(requirement);
        mm.AddLeg(leg);
        CMMDealRecord back = deal("mm", mm);
        assertEquals(CMMDealType.FIXED, back.Type());
        assertEquals("GBP", back.CCY());
        CMMLegRecord l = back.LegWithNum(1);
        assertEquals(Boolean.TRUE, l.TakerBorrows());
        assertEquals("5000000", l.Amount());
        assertEquals("20270318", l.MaturityDate());
        assertEquals("MM-1", l.Requirements().nextElement().MakerAccount());
    }

    @Test
    public void irs() throws Exception {
        UpdatableIRSDeal irs = new UpdatableIRSDeal();
        irs.Type(IRSDealType.Parse("outright"));
        UpdatableIRSLeg leg = new UpdatableIRSLeg();
        leg.Num(1);
        leg.Type(IRSLegType.Parse("fixed"));
        leg.TakerBuys(Boolean.FALSE);
        irs.AddLeg(leg);
        IRSDeal back = deal("irs", irs);
        assertEquals("outright", IRSDealType.toString(back.Type()));
        IRSLeg l = back.Legs().nextElement();
        assertEquals("fixed", IRSLegType.toString(l.Type()));
        assertEquals(Boolean.FALSE, l.TakerBuys());
    }

    @Test
    public void futures() throws Exception {
        UpdatableFuturesDealRecord futures = new UpdatableFuturesDealRecord();
        futures.type(FuturesDealType.Parse("outright"));
        futures.exchangeDestination("XEUR");
        futures.transactionCurrency("EUR");
        futures.futuresDecimalPlaces(2);
        UpdatableFuturesLegRecord leg = new UpdatableFuturesLegRecord();
        leg.num(1);
        leg.takerBuys(Boolean.TRUE);
        leg.quantity(25);
        futures.addLeg(leg);
        FuturesDealRecord back = deal("futures", futures);
        assertEquals("outright", back.type());
        assertEquals("XEUR", back.exchangeDestination());
        assertEquals(Integer.valueOf(2), back.futuresDecimalPlaces());
        FuturesLegRecord l = back.legs().nextElement();
        assertEquals(Boolean.TRUE, l.takerBuys());
        assertEquals(Integer.valueOf(25), l.quantity());
    }

    @Test
    public void fra() throws Exception {
        UpdatableFRADealRecord fra = new UpdatableFRADealRecord();
        fra.basis(FRABasisType.parse("act_360"));
        fra.ccy1("EUR");
        fra.iMM(Boolean.TRUE);
        UpdatableFRALegRecord leg = new UpdatableFRALegRecord();
        leg.num(1);
        leg.takerBorrows(Boolean.FALSE);
        fra.addLeg(leg);
        FRADealRecord back = deal("fra", fra);
        assertEquals("act_360", back.basis());
        assertEquals("EUR", back.ccy1());
        assertEquals(Boolean.TRUE, back.iMM());
        assertEquals(Boolean.FALSE, back.legWithNum(1).takerBorrows());
    }

    @Test
    public void fixedIncome() throws Exception {
        UpdatableFIDealRecord fi = new UpdatableFIDealRecord();
        fi.Type(FIDealType.Parse("outright"));
        UpdatableFILegRecord leg = new UpdatableFILegRecord();
        leg.Num(1);
        leg.TakerBuys(Boolean.TRUE);
        leg.Currency("USD");
        leg.Coupon("4.25");
        leg.MaturityDate("20360215");
        UpdatableFISettlementDetailsRecord settlement = new UpdatableFISettlementDetailsRecord();
        settlement.InstructionsType(FISettlementInstructionsType.SPECIAL);
        UpdatableFIRequirementRecord requirement = new UpdatableFIRequirementRecord();
        requirement.Num(1);
        requirement.Quantity("500");
        requirement.AddSettlementDetails(settlement);
        leg.AddRequirement(requirement);
        fi.AddLeg(leg);
        FIDealRecord back = deal("fi", fi);
        assertEquals("outright", back.Type());
        FILegRecord l = back.LegWithNum(1);
        assertEquals(Boolean.TRUE, l.TakerBuys());
        assertEquals("4.25", l.Coupon());
        assertEquals("20360215", l.MaturityDate());
        FIRequirementRecord r = l.Requirements().nextElement();
        assertEquals("500", r.Quantity());
        assertEquals(FISettlementInstructionsType.SPECIAL, r.SettlementDetails().nextElement().InstructionsType());
    }

    @Test
    public void tp() throws Exception {
        CUpdatableTPDealRecord tp = new CUpdatableTPDealRecord();
        tp.Type(CTPDealType.Parse("ticket"));
        tp.Name("deposit ticket");
        tp.Version("2");
        CUpdatableTPLegRecord leg = new CUpdatableTPLegRecord();
        leg.Num(1);
        leg.DealtAmount("250000");
        leg.ValueDate("20261222");
        tp.AddLeg(leg);
        CTPDealRecord back = deal("tp", tp);
        assertEquals("ticket", CTPDealType.toString(back.Type()));
        assertEquals("deposit ticket", back.Name());
        CTPLegRecord l = back.Legs().nextElement();
        assertEquals("250000", l.DealtAmount());
        assertEquals("20261222", l.ValueDate());
    }

    @Test
    public void exchange() throws Exception {
        CUpdatableExchangeDealRecord ex = new CUpdatableExchangeDealRecord();
        ex.Type(CExchangeDealType.Parse("future"));
        CUpdatableExchangeLegRecord leg = new CUpdatableExchangeLegRecord();
        leg.Type(CExchangeLegType.Parse("outright"));
        leg.SecurityExchange("XCME");
        leg.Amount("5");
        leg.MaturityDate("20270319");
        ex.AddLeg(leg);
        CExchangeDealRecord back = deal("exchange", ex);
        assertEquals("future", CExchangeDealType.toString(back.Type()));
        CExchangeLegRecord l = back.Legs().nextElement();
        assertEquals("outright", CExchangeLegType.toString(l.Type()));
        assertEquals("XCME", l.SecurityExchange());
        assertEquals("5", l.Amount());
    }

    @Test
    public void repo() throws Exception {
        CUpdatableRepoDealRecord repo = new CUpdatableRepoDealRecord();
        repo.Type(CRepoDealType.Parse("repo"));
        repo.Ccy("EUR");
        repo.StartDate("20261221");
        repo.EndDate("20270121");
        CUpdatableRepoLeg leg = new CUpdatableRepoLeg();
        leg.Num(1);
        leg.TakerBorrows(Boolean.TRUE);
        leg.Cash("10000000");
        repo.AddLeg(leg);
        CRepoDealRecord back = deal("repo", repo);
        assertEquals("repo", back.Type());
        assertEquals("20270121", back.EndDate());
        CRepoLeg l = back.Legs().nextElement();
        assertEquals(Boolean.TRUE, l.TakerBorrows());
        assertEquals("10000000", l.Cash());
    }

    @Test
    public void irdv() throws Exception {
        CUpdatableIRDVDealRecord irdv = new CUpdatableIRDVDealRecord();
        irdv.Type(CIRDVDealType.OIS);
        irdv.BaseCurrency("USD");
        CUpdatableIRDVLegRecord leg = new CUpdatableIRDVLegRecord();
        leg.Num(1);
        leg.Type(CIRDVLegType.SINGLE);
        leg.TakerBuys(Boolean.TRUE);
        leg.Tenor("5Y");
        leg.DealtAmount("20000000");
        leg.SettlementMethod(CIRDVSettlementMethod.PHYSICAL);
        CUpdatableIRDVStreamRecord stream = new CUpdatableIRDVStreamRecord();
        stream.Num(1);
        stream.Type(CIRDVStreamType.FLOATING);
        stream.RateType(CIRDVRateType.FLOATING);
        stream.DayBasis(CIRDVBasisType.THIRTY_360);
        stream.CurrencyIndex("SOFR");
        leg.AddIRDVStream(stream);
        CUpdatableIRDVSettlementDetailsRecord settlement = new CUpdatableIRDVSettlementDetailsRecord();
        settlement.InstructionsType(CIRDVSettlementInstructionsType.STANDARD);
        CUpdatableIRDVRequirementRecord requirement = new CUpdatableIRDVRequirementRecord();
        requirement.Num(1);
        requirement.MakerAccount("IRD-2");
        requirement.AddSettlementDetails(settlement);
        leg.AddRequirement(requirement);
        irdv.AddLeg(leg);
        CIRDVDealRecord back = deal("irdv", irdv);
        assertEquals(CIRDVDealType.OIS, back.Type());
        assertEquals("USD", back.BaseCurrency());
        CIRDVLegRecord l = back.LegWithNum(1);
        assertEquals(CIRDVLegType.SINGLE, l.Type());
        assertEquals("5Y", l.Tenor());
        assertEquals("20000000", l.DealtAmount());
        assertEquals(CIRDVSettlementMethod.PHYSICAL, l.SettlementMethod());
        CIRDVStreamRecord st = l.IRDVStreams().nextElement();
        assertEquals(CIRDVStreamType.FLOATING, st.Type());
        assertEquals(CIRDVBasisType.THIRTY_360, st.DayBasis());
        assertEquals("SOFR", st.CurrencyIndex());
        CIRDVRequirementRecord r = l.Requirements().nextElement();
        assertEquals("IRD-2", r.MakerAccount());
        assertEquals(CIRDVSettlementInstructionsType.STANDARD, r.SettlementDetails().nextElement().InstructionsType());
    }

    @Test
    public void fxDerivative() throws Exception {
        CUpdatableFXDerivativeDealRecord fxd = new CUpdatableFXDerivativeDealRecord();
        fxd.Type(FXDDealType.vanilla);
        fxd.BuySell(FXDerivativeTransactionType.BUY);
        fxd.Currency1("EUR");
        fxd.Currency2("USD");
        fxd.PremiumCurrency("USD");
        CUpdatableFXDerivativeLegRecord leg = new CUpdatableFXDerivativeLegRecord();
        leg.Num(1);
        leg.CallCurrency("EUR");
        leg.PutCurrency("USD");
        leg.ExpiryDate("20270319");
        leg.DealtAmount("3000000");
        leg.StrategyName(FXDerivativeStrategyNameType.straddle);
        leg.ExerciseType(FXDerivativeLegExerciseType.EUROPEAN);
        leg.SettlementMethod(FXDerivativeSettlementMethod.cash);
        CUpdatableFXDerivativeQuoteBreakdownRecord breakdown = new CUpdatableFXDerivativeQuoteBreakdownRecord();
        breakdown.Spot("1.0801");
        breakdown.Volatility("7.25");
        CUpdatableFXDerivativeCrossComponentRecord cross = new CUpdatableFXDerivativeCrossComponentRecord();
        cross.Num(1);
        cross.QuoteBreakdown(breakdown);
        leg.AddCrossComponent(cross);
        fxd.AddLeg(leg);
        CFXDerivativeDealRecord back = deal("fxd", fxd);
        assertEquals(FXDDealType.vanilla, back.Type());
        assertEquals(FXDerivativeTransactionType.BUY, back.BuySell());
        assertEquals("USD", back.PremiumCurrency());
        CFXDerivativeLegRecord l = back.LegWithNum(1);
        assertEquals("EUR", l.CallCurrency());
        assertEquals("20270319", l.ExpiryDate());
        assertEquals("3000000", l.DealtAmount());
        assertEquals(FXDerivativeStrategyNameType.straddle, l.StrategyName());
        assertEquals(FXDerivativeLegExerciseType.EUROPEAN, l.ExerciseType());
        assertEquals(FXDerivativeSettlementMethod.cash, l.SettlementMethod());
        assertEquals("7.25", l.CrossComponents().nextElement().QuoteBreakdown().Volatility());
    }
}
