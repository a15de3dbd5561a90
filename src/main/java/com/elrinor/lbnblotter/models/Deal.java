package com.elrinor.lbnblotter.models;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.lbn.DealRecordHelper;
import com.elrinor.lbnblotter.lbn.extensions.AllocationOverrides;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.util.Allocation;
import com.elrinor.lbnblotter.util.ClearingOrganisationLookup;
import com.elrinor.lbnblotter.util.ColumnLayoutBuilder;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.DealReferenceType;
import com.ixdefen.lbn.spi.record.DealSettlementDetailsRecord;
import com.ixdefen.lbn.spi.record.PartyIdRecord;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyRecord;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.ReportingIdType;
import com.ixdefen.lbn.spi.record.ReportingRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeAssetClass;
import com.ixdefen.lbn.spi.record.exchange.CExchangeDealRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeLegRecord;
import com.ixdefen.lbn.spi.record.exchange.CExchangeTakerSide;
import com.ixdefen.lbn.spi.record.fi.FIDealRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesDealRecord;
import com.ixdefen.lbn.spi.record.futures.FuturesLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXSettlementLineRecord;
import com.ixdefen.lbn.spi.record.fx.FXFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fx.FXLegType;
import com.ixdefen.lbn.spi.record.fx.FXOriginalQuoteRecord;
import com.ixdefen.lbn.spi.record.fx.MidMarketRecord;
import com.ixdefen.lbn.spi.record.fx.NDFFixingType;
import com.ixdefen.lbn.spi.record.fx.QuoteMidMarketRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeFixingDetailsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeHedgeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeCcyBuySellType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeHedgeType;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeRateBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamType;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CMMQuoteRecord;
import com.ixdefen.lbn.spi.record.mm.CMMSettlementLineRecord;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class represents a deal, and encapsulates an LBN DealRecord, in addition to other
 * blotter related data.
 */
public final class Deal
{
    /**
     * Each Deal has its own logger instance. It is used only while the constructor parses the
     * entry date and time of rejected deals.
     */
    private Logger logger = new Logger();

    /**
     * Both shared formats below are pinned to GMT. Parsed entry dates and times are therefore read
     * as GMT wall-clock values, whatever the default zone of the JVM is.
     */
    private static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");

    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe. These shared static
     * instances must not be used from several threads at once.
     */
    private static final SimpleDateFormat hhmmssFormat = new SimpleDateFormat("HHmmss");
    private static final SimpleDateFormat yyyymmddFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * The GMT zone has to be set before the first parse. Without it, the epoch offsets taken from
     * "HHmmss" and "yyyyMMdd" would shift by the local zone offset, and their sum in the
     * constructor would no longer be a GMT instant.
     */
    static
    {
        hhmmssFormat.setTimeZone(gmtZone);
        yyyymmddFormat.setTimeZone(gmtZone);
    }

    /**
     * <P>Deal type names, indexed by deal type.
     */
    public static final String dealTypeNames[] =
        {
            "Swap",
            "Spot",
            "Forward",
            "NDF",
            "Deposit",
            "Options",
            "Irs",
            "Ois",
            "Cash Bonds",
            "Futures",
            "Exchange",
            "Blocks",
            "NDS"
        };

    /**
     * <P>Represents possible icon names.
     */
    public static final String iconNames[] =
            {
                    "Canc_FDC",
                    "Canc_SFN",
                    "Conf_FDC",
                    "Conf_FDC_Commented",
                    "Conf_SFN",
                    "Conf_SFN_Commented",
                    "MCanc_FDC",
                    "MCanc_SFN",
                    "MConf_FDC",
                    "MConf_FDC_Commented",
                    "MConf_SFN",
                    "MConf_SFN_Commented",
                    "PenMod_Conf_SFN",
                    "PenMod_Conf_SFN_AO",
                    "PenMod_MConf_SFN",
                    "PenMod_MConf_SFN_AO",
                    "PenMod_SFN",
                    "PenMod_SFN_AO",
                    "Pen_SFN",
                    "Pen_SFN_AO",
                    "Rej_SFN",
                    "MTS_Dlvrd_FDC",
                    "MTS_Dlvrd_Canc_FDC",
                    "MTS_Pen_FDC",
                    "MTS_Pen_Canc_FDC",
                    "MTS_MConf_FDC",
                    "MTS_MCanc_FDC",
                    "Wait_Resp",
                    "Alloc_Full",
                    "Alloc_Partial",
                    "Alloc_To_Follow",
                    "Alloc_Unallocated",
                    "Alloc_Unknown"
            };

    /**
     * <P>Status texts and descriptions, keyed by icon name.
     */
    public static final Hashtable iconStatusTexts;
    /**
     * Not every icon in iconNames has a description; for example, the MTS and FDC manual-cancel
     * icons are absent. Lookups here can return null, and callers must allow for that.
     */
    public static final Hashtable iconDescriptions;

    /**
     * Keys in both tables must match the strings in iconNames and the strings returned by getIcon,
     * getIconFromMTS and getAllocationStatusIcon exactly. Renaming an icon in one place without
     * the others breaks the status text lookup.
     */
    static
    {
        iconStatusTexts = new Hashtable();
        iconStatusTexts.put("Canc_FDC", "Cancelled");
        iconStatusTexts.put("Canc_SFN", "Cancelled");
        iconStatusTexts.put("Conf_FDC", "Electronic");
        iconStatusTexts.put("Conf_FDC_Commented", "Electronic");
        iconStatusTexts.put("Conf_SFN", "Affirmed");
        iconStatusTexts.put("Conf_SFN_Commented", "Affirmed");
        iconStatusTexts.put("MCanc_FDC", "Cancelled");
        iconStatusTexts.put("MCanc_SFN", "Cancelled");
        iconStatusTexts.put("MConf_FDC", "Booked Manually");
        iconStatusTexts.put("MConf_FDC_Commented", "Booked Manually");
        iconStatusTexts.put("MConf_SFN", "Booked Manually");
        iconStatusTexts.put("MConf_SFN_Commented", "Booked Manually");
        iconStatusTexts.put("PenMod_Conf_SFN", "Pending");
        iconStatusTexts.put("PenMod_Conf_SFN_AO", "Pending");
        iconStatusTexts.put("PenMod_MConf_SFN", "Pending");
        iconStatusTexts.put("PenMod_MConf_SFN_AO", "Pending");
        iconStatusTexts.put("PenMod_SFN", "Pending");
        iconStatusTexts.put("PenMod_SFN_AO", "Pending");
        iconStatusTexts.put("Pen_SFN", "Pending");
        iconStatusTexts.put("Pen_SFN_AO", "Pending");
        iconStatusTexts.put("Rej_SFN", "Rejected");
        iconStatusTexts.put("MTS_Dlvrd_FDC", "Affirmed");
        iconStatusTexts.put("MTS_Dlvrd_Canc_FDC", "Cancelled");
        iconStatusTexts.put("MTS_Pen_FDC", "Pending");
        iconStatusTexts.put("MTS_Pen_Canc_FDC", "Pending");
        iconStatusTexts.put("MTS_MConf_FDC", "Booked Manually");
        iconStatusTexts.put("MTS_MCanc_FDC", "Cancelled");
        // The status text for the waiting icon is "Hourglass". getIconWithWaitResp shows this icon
        // while a state change request is outstanding.
        iconStatusTexts.put("Wait_Resp", "Hourglass");
        iconStatusTexts.put("Alloc_Full", "Fully Allocated");
        iconStatusTexts.put("Alloc_Partial", "Partially Allocated");
        iconStatusTexts.put("Alloc_To_Follow", "Pending Allocation");
        iconStatusTexts.put("Alloc_Unallocated", "Normal");
        iconStatusTexts.put("Alloc_Unknown", "Unknown Allocation");

        iconDescriptions = new Hashtable();
        iconDescriptions.put("Canc_FDC", "The publisher cancelled the electronic trade and trade notification was sent to your back-office system");
        iconDescriptions.put("Canc_SFN", "The publisher cancelled the trade");
        iconDescriptions.put("Conf_FDC", "The trade was conducted using an electronic portal and the notification was sent to your back-office system");
        iconDescriptions.put("Conf_FDC_Commented", "A comment was placed on a trade conducted using an electronic portal and sent to your back-office system");
        iconDescriptions.put("Conf_SFN", "You accepted the trade and trade notification was sent to your back-office system");
        iconDescriptions.put("Conf_SFN_Commented", "A comment was placed on a trade notification sent to your back-office system");
        iconDescriptions.put("MCanc_SFN", "The trade was acknowledged manually after the publisher cancelled the trade");
        iconDescriptions.put("MConf_SFN", "You acknowledged the trade manually and trade notification was not sent to your back-office system");
        iconDescriptions.put("MConf_SFN_Commented", "A comment was placed on a manually acknowledged trade that was not sent to your back-office system");
        iconDescriptions.put("PenMod_Conf_SFN", "The publisher modified the trade after trade notification was sent to your back-office system");
        iconDescriptions.put("PenMod_Conf_SFN_AO", "The publisher modified the trade after trade notification was sent to your back-office system; you can only Accept this trade");
        iconDescriptions.put("PenMod_MConf_SFN", "The publisher modified the trade after the trade was acknowledged manually");
        iconDescriptions.put("PenMod_MConf_SFN_AO", "The publisher modified the trade after the trade was acknowledged manually; you can only Accept this trade");
        iconDescriptions.put("PenMod_SFN", "The publisher modified the trade before trade notification was sent to your back-office system");
        iconDescriptions.put("PenMod_SFN_AO", "The publisher modified the trade before trade notification was sent to your back-office system; you can only Accept this trade");
        iconDescriptions.put("Pen_SFN", "The publisher sent you the trade details");
        iconDescriptions.put("Pen_SFN_AO", "The publisher sent you the trade details; you can only Accept this trade");
        iconDescriptions.put("Rej_SFN", "You rejected the trade");
        iconDescriptions.put("Alloc_Full", "Fully Allocated");
        iconDescriptions.put("Alloc_Partial", "Partially Allocated");
        iconDescriptions.put("Alloc_To_Follow", "Pending Allocation");
        iconDescriptions.put("Alloc_Unallocated", "Normal");
        iconDescriptions.put("Alloc_Unknown", "Unknown Allocation");
    }

    /**
     * The creation time is taken when the object is built, not from the deal record. isADayOld
     * measures age in this process from this moment.
     */
    private long creationTimeStamp = System.currentTimeMillis();

    /**
     * The time stamp when the deal was rejected, or -1 if it never was.
     */
    private long rejectionTime = -1;

    /**
     * See {@link #getType()}.
     */
    private int type;

    /**
     * See {@link #getHighlightRefDeal()}.
     */
    private Deal highlightRefDeal;

    /**
     * See {@link #isCancelled()}.
     */
    private boolean cancelled;

    /**
     * See {@link #setCancellationConfirmed()}.
     */
    private boolean cancellationConfirmed = false;

    /**
     * See {@link #getCancellationRecord()}.
     */
    private CDealRecord cancellationRecord;

    private Instrument instrument;

    private Leg[] legs;
    private Hedge[] hedges;

    private CDealRecord lbnDeal;

    /**
     * See {@link #getStateModifyRequestSentTS()}.
     */
    private long stateModifyRequestSentTS;

    /**
     * See {@link #isModificationPending()}.
     */
    private boolean modificationPending = false;

    /**
     * See {@link #wasConfirmed()}.
     */
    private boolean wasConfirmed = false;

    /**
     * See {@link #wasManualConfirmed()}.
     */
    private boolean wasManualConfirmed = false;

    /**
     * Whether the deal was processed in MTS mode.
     */
    private boolean mtsMode = false;

    /**
     * See {@link #isMadeProcessedInThisSession()}.
     */
    private boolean madeProcessedInThisSession = false;

    private String orderConfirmation;

    private boolean visible = true;

    private int activeLegIndex;

    private boolean nonDeliverable = false;

    private CDealRecord acceptedFdcDeal;

    /**
     * A null order confirmation counts as valid; it means no action has been taken yet. Any
     * "reject:" prefix is accepted whatever follows it, so "reject:" alone also passes.
     */
    private static boolean isValidOrderConfirmation(String orderConf)
    {
        // The accepted literals must stay in step with those tested in isConfirmed,
        // isManualConfirmed and getIcon. A new value added here without a matching branch there
        // falls through to the pending icons.
        if (null != orderConf &&
                !orderConf.equals("accept") &&
                !orderConf.equals("self_confirm") &&
                !orderConf.equals("manual_confirm") &&
                !orderConf.equals("clear_rejected") &&
                !orderConf.startsWith("reject:"))
        {
            return false;
        }
        return true;
    }

    /**
     * <P>Constructs a <tt>Deal</tt> with the specified LBN DealRecord.
     *
     * <P>CDealRecord instances received by this class are shared with other Deal instances, therefore
     * they must be treated as read only.
     *
     * @param lbnDealRecord LBNDealRecord object. It can not be null.
     * @param type the deal type, an index into {@link #dealTypeNames} (0 to 12).
     * @param mtsMode information about the mode the deal was processed in.
     * @throws IllegalArgumentException if the deal record is missing required data or the type is invalid.
     */
    public Deal(CDealRecord lbnDealRecord, int type, boolean mtsMode)
    {

        // The record is shared with other Deal instances. This object only reads it and never
        // changes it.
        if (lbnDealRecord == null)
        {
            throw new IllegalArgumentException("Argument lbnDeal can not be null");
        }

        this.lbnDeal = lbnDealRecord;
        this.mtsMode = mtsMode;

        // valid types are 0-12 (indices into dealTypeNames)
        if ((type != 0) &&
                (type != 12) &&
                (type != 1) &&
                (type != 2) &&
                (type != 3) &&
                (type != 4) &&
                (type != 5) &&
                (type != 6) &&
                (type != 7) &&
                (type != 8) &&
                (type != 9) &&
                (type != 10) &&
                (type != 11))
        {
            throw new IllegalArgumentException("type value is not valid");
        }

        this.type = type;

        int legCount;

        // Swap (0) and NDS (12) always get two legs. Options (5), cash bonds (8) and blocks (11)
        // take the leg count from their instrument record. IRS (6) and OIS (7) get two Leg slots
        // even though their record has one IRDV leg with two streams. Every other type gets one
        // leg.
        if ((type == 0) || (type == 12))
        {
            legCount = 2;
        }
        else if (type == 5)
        {
            // This cast runs before the instanceof check for type 5 further down. A type 5 deal
            // whose instrument record is of another class fails here with ClassCastException
            // rather than IllegalArgumentException.
            legCount = ((CFXDerivativeDealRecord) lbnDealRecord.InstrumentDealRecord()).NumLegs();
        }
        else if (type == 6)
        {
            legCount = 2;
        }
        else if (type == 7)
        {
            legCount = 2;
        }
        else if (type == 8)
        {
            legCount = ((FIDealRecord) lbnDealRecord.InstrumentDealRecord()).NumLegs();
        }
        else if (type == 11)
        {
            // Blocks are not type-checked before this cast either. The NDF checks further down
            // assume the same record class.
            legCount = ((CFXCrossDealRecord) lbnDealRecord.InstrumentDealRecord()).NumLegs();
        }
        else
        {
            legCount = 1;
        }

        // The three ids checked next are required because the getters getGidID, getGtmsID and
        // getDealID return them unguarded for display and matching.
        if ((this.lbnDeal.GidId() == null) || (this.lbnDeal.GidId().length() == 0))
            throw new IllegalArgumentException("DealRecord has null or empty GidId");

        if ((this.lbnDeal.GTMSId() == null) || (this.lbnDeal.GTMSId().length() == 0))
            throw new IllegalArgumentException("DealRecord has null or empty GTMSId");

        if ((this.lbnDeal.MMETSId() == null) || (this.lbnDeal.MMETSId().length() == 0))
            throw new IllegalArgumentException("DealRecord has null or empty MMETSId (dealID)");

        if (this.lbnDeal.Role() == null)
            throw new IllegalArgumentException("DealRecord's Role is null!");

        // Role must be exactly MAKER or TAKER. Every "our/their" getter in this class takes the
        // opposite side whenever isMaker() is false, so any third value would be shown as the
        // taker side.
        if ((!this.lbnDeal.Role().equals(CDealRole.MAKER)) &&
                (!this.lbnDeal.Role().equals(CDealRole.TAKER)))
        {
            throw new IllegalArgumentException("DealRecord's Role is not TAKER and not MAKER, is :" + this.lbnDeal.Role());
        }

        if ((this.lbnDeal.ProxyGroupFullName() == null) || (this.lbnDeal.ProxyGroupFullName().length() == 0))
            throw new IllegalArgumentException("ProxyGroupFullName is null or empty!");

        // Order confirmation values are validated only when RequiresPublishing is explicitly
        // false, that is, for deals that are not FDC. For FDC deals, or when the flag is null,
        // whatever string is present is kept.
        if (this.lbnDeal.RequiresPublishing() != null && this.lbnDeal.RequiresPublishing() == false)
        {

            String tmpOrderConf = this.lbnDeal.MakerOrderConfirmation();
            if (isValidOrderConfirmation(tmpOrderConf) == false)
            {
                throw new IllegalArgumentException("MakerOrderConfirmation contains invalid value: " + "\"" + tmpOrderConf + "\"");
            }

            tmpOrderConf = this.lbnDeal.TakerOrderConfirmation();
            if (isValidOrderConfirmation(tmpOrderConf) == false)
            {
                throw new IllegalArgumentException("TakerOrderConfirmation contains invalid value: " + "\"" + tmpOrderConf + "\"");
            }
        }

        if ((this.lbnDeal.Instrument() == null) ||
                (this.lbnDeal.Instrument().length() == 0))
        {
            throw new IllegalArgumentException("Argument instrument can not be null or empty string!");
        }

        // The deal and trade dates and times are required here, so getDealDate, getDealTime and
        // getTradeDate can return the record value without a null guard. Overrides still take
        // precedence where they apply.
        if ((this.lbnDeal.DealTime() == null) ||
                (this.lbnDeal.DealTime().length() == 0))
        {
            throw new IllegalArgumentException("DealTime is null or empty!");
        }

        if ((this.lbnDeal.DealDate() == null) ||
                (this.lbnDeal.DealDate().length() == 0))
        {
            throw new IllegalArgumentException("DealDate is null or empty!");
        }

        if ((this.lbnDeal.TradeTime() == null) ||
                (this.lbnDeal.TradeTime().length() == 0))
        {
            throw new IllegalArgumentException("TradeTime is null or empty!");
        }

        if ((this.lbnDeal.TradeDate() == null) ||
                (this.lbnDeal.TradeDate().length() == 0))
        {
            throw new IllegalArgumentException("TradeDate is null or empty!");
        }

        // For NDF (type 3), only leg 0 is checked for fixing details. The getFixing* getters
        // assume the same leg numbering.
        CFXCrossLegRecord fxSwapLegRecord;
        FXFixingDetailsRecord fixingDetailsRecord;
        if (this.type == 3)
        {
            CFXCrossDealRecord fxSwapRecord = (CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord();

            fxSwapLegRecord = fxSwapRecord.LegWithNum(0);

            fixingDetailsRecord = fxSwapLegRecord.FixingDetails();

            if (fixingDetailsRecord == null)
            {
                throw new IllegalArgumentException("Leg 1 of CFXCrossDealRecord does not contain a FXFixingDetailsRecord");
            }
            if ((fixingDetailsRecord.FixingDate() == null) || (fixingDetailsRecord.FixingDate().length() == 0))
            {
                throw new IllegalArgumentException("FXFixingDetailsRecord's FixingDate is null or empty!");
            }
            if ((fixingDetailsRecord.FixingSettlementCurrency() == null) || (fixingDetailsRecord.FixingSettlementCurrency().length() == 0))
            {
                throw new IllegalArgumentException("FXFixingDetailsRecord's FixingSettlementCurrency is null or empty!");
            }
        }

        CMMDealRecord mmDealRecord;
        CMMLegRecord mmLegRecord;
        CMMQuoteRecord quoteRecord;
        if (this.type == 4)
        {
            if (!(this.lbnDeal.InstrumentDealRecord() instanceof CMMDealRecord))
            {
                throw new IllegalArgumentException("dealRecord's InstrumentDealRecord is not a CMMDealRecord");
            }

            mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();

            if ((mmDealRecord.CCY() == null) || (mmDealRecord.CCY().length() == 0))
            {
                throw new IllegalArgumentException("CMMDealRecord.CCY (currency) is null or empty!");
            }
            // Money market deals must have exactly one leg. All getMM* getters read LegWithNum(0)
            // unconditionally and rely on this check.
            if (mmDealRecord.NumLegs() != 1)
            {
                throw new IllegalArgumentException("CMMDealRecord.NumLegs is not one. (Only single legged MM deals are supported)");
            }

            mmLegRecord = mmDealRecord.LegWithNum(0);

            if ((mmLegRecord.Amount() == null) || (mmLegRecord.Amount().length() == 0))
            {
                throw new IllegalArgumentException("CMMLegRecord.Amount() (amount) is null or empty!");
            }

            if ((mmLegRecord.ValueDate() == null) || (mmLegRecord.ValueDate().length() == 0))
            {
                throw new IllegalArgumentException("CMMLegRecord.ValueDate() is null or empty!");
            }

            if ((mmLegRecord.MaturityDate() == null) || (mmLegRecord.MaturityDate().length() == 0))
            {
                throw new IllegalArgumentException("CMMLegRecord.MaturityDate() is null or empty!");
            }

            quoteRecord = mmLegRecord.Quote();

            if (quoteRecord == null)
            {
                throw new IllegalArgumentException("CMMLegRecord.CMMQuoteRecord (quote) is null!");
            }

            // The all-in rate is required because getMMDepoRate dereferences Quote() without a
            // null guard.
            if ((quoteRecord.AllIn() == null) || (quoteRecord.AllIn().length() == 0))
            {
                throw new IllegalArgumentException("CMMQuoteRecord.AllIn (depo rate) is null or empty!");
            }
        }

        CFXDerivativeDealRecord fxoDealRecord;
        CFXDerivativeOutputsRecord fxoOutputsRecord;
        CFXDerivativeHedgeOutputsRecord fxoHedgeOutputsRecord;
        if (this.type == 5)
        {
            if (!(this.lbnDeal.InstrumentDealRecord() instanceof CFXDerivativeDealRecord))
            {
                throw new IllegalArgumentException("dealRecord's InstrumentDealRecord is not a CFXDerivativeDealRecord");
            }

            fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();

            // Options accept 1 to 4 legs. The Leg array built later has the same length, and
            // associateFXOptionHedgesWithLegs searches it.
            if ((fxoDealRecord.NumLegs() <= 0) || (fxoDealRecord.NumLegs() > 4))
            {
                throw new IllegalArgumentException("CFXDerivativeDealRecord.NumLegs is not between 1-4. Invalid leg count!");
            }
            if ((fxoDealRecord.Currency1() == null) || (fxoDealRecord.Currency1().length() == 0))
            {
                throw new IllegalArgumentException("CFXDerivativeDealRecord.Currency1() is null or empty!");
            }
            if ((fxoDealRecord.Currency2() == null) || (fxoDealRecord.Currency2().length() == 0))
            {
                throw new IllegalArgumentException("CFXDerivativeDealRecord.Currency2() is null or empty!");
            }
            // A missing or empty outputs list gives an empty hedge array, not null. getHedgeCount
            // and calculateFXOHedgeSIComments can then treat "no hedges" as length 0.
            if (fxoDealRecord.Outputs() == null || fxoDealRecord.NumOutputs() == 0)
            {
                this.hedges = new Hedge[0];
            }
            else
            {
                // Only the first element of Outputs() is read. calculateFXOHedgeSIComments reads
                // the same first element, so both see the same hedge numbering.
                Object object = fxoDealRecord.Outputs().nextElement();
                if (object == null)
                {
                    throw new IllegalArgumentException("CFXDerivativeDealRecord.Outputs().NumOutputs() is non-zero " +
                            "but fxoDealRecord.Outputs().nextElement() is null!");
                }

                if (!(object instanceof CFXDerivativeOutputsRecord))
                {
                    throw new IllegalArgumentException("fxoDealRecord.Outputs().nextElement() is not " +
                            "of type CFXDerivativeOutputsRecord!");
                }

                fxoOutputsRecord = (CFXDerivativeOutputsRecord) object;

                // The hedge array size comes from NumHedgeOutputs. Any hedge output record that is
                // missing within that count rejects the whole deal below.
                this.hedges = new Hedge[fxoOutputsRecord.NumHedgeOutputs()];

                for (int i = 0; i < this.hedges.length; ++i)
                {

                    fxoHedgeOutputsRecord = fxoOutputsRecord.HedgeOutputsWithNum(i);
                    if (fxoHedgeOutputsRecord == null)
                    {
                        throw new IllegalArgumentException("Inconsistent hedgeoutputs num attribute! " +
                                "CFXDerivativeOutputsRecord with num=" + i + " is null!");
                    }

                    this.hedges[i] = new Hedge();
                    this.hedges[i].setLegID(fxoHedgeOutputsRecord.LegId());
                    this.hedges[i].setBaseAmount((fxoHedgeOutputsRecord.Ccy1Quantity() == null) ? "" :
                            fxoHedgeOutputsRecord.Ccy1Quantity());

                    // Ccy1Flow is expressed from the taker's point of view. A maker sees the
                    // opposite side, so TAKER_BUYS gives SELL for a maker and BUY for a taker.
                    // When the flow is null, no side is set.
                    if (fxoHedgeOutputsRecord.Ccy1Flow() != null)
                    {
                        if (isMaker())
                        {
                            if (!fxoHedgeOutputsRecord.Ccy1Flow().equals(FXDerivativeCcyBuySellType.TAKER_BUYS))
                            {
                                this.hedges[i].setBuySell("BUY");
                            }
                            else
                            {
                                this.hedges[i].setBuySell("SELL");
                            }
                        }
                        else
                        {
                            if (fxoHedgeOutputsRecord.Ccy1Flow().equals(FXDerivativeCcyBuySellType.TAKER_BUYS))
                            {
                                this.hedges[i].setBuySell("BUY");
                            }
                            else
                            {
                                this.hedges[i].setBuySell("SELL");
                            }
                        }
                    }
                    // Only DELTA_SPOT and DELTA_FWD set a strategy; any other hedge type leaves
                    // the hedge strategy unset. The hedge type is read from the deal record, so
                    // every hedge of one deal gets the same strategy.
                    if (fxoDealRecord.HedgeType() != null)
                    {
                        if (fxoDealRecord.HedgeType().equals(FXDerivativeHedgeType.DELTA_SPOT))
                        {
                            this.hedges[i].setStrategy("SPOT");
                        }
                        if (fxoDealRecord.HedgeType().equals(FXDerivativeHedgeType.DELTA_FWD))
                        {
                            this.hedges[i].setStrategy("FWD");
                        }
                    }
                    if (fxoHedgeOutputsRecord.DeliveryDate() != null)
                    {
                        this.hedges[i].setDeliveryDate(fxoHedgeOutputsRecord.DeliveryDate());
                    }
                    else
                    {
                        throw new IllegalArgumentException("hedgeOutputsRec.DeliveryDate() is null for hedgeIndex:" + i);
                    }
                    // The rate basis string names the currencies in the order given by the enum.
                    // For example, with Currency1 "EUR" and Currency2 "USD",
                    // CURRENCY1_PER_CURRENCY2 gives "EUR per USD", and any other basis gives "USD
                    // per EUR".
                    if (fxoHedgeOutputsRecord.RateBasis() != null)
                    {
                        if (fxoHedgeOutputsRecord.RateBasis().equals(FXDerivativeRateBasisType.CURRENCY1_PER_CURRENCY2))
                        {
                            this.hedges[i].setRateBasis(fxoDealRecord.Currency1() + " per " + fxoDealRecord.Currency2());
                        }
                        else
                        {
                            this.hedges[i].setRateBasis(fxoDealRecord.Currency2() + " per " + fxoDealRecord.Currency1());
                        }
                    }
                    else
                    {
                        throw new IllegalArgumentException("hedgeOutputsRec.RateBasis() is null for hedgeIndex:" + i);
                    }

                    if (fxoHedgeOutputsRecord.Rate() != null)
                    {
                        this.hedges[i].setRate(fxoHedgeOutputsRecord.Rate());
                    }
                    if (fxoDealRecord.Currency1() != null)
                    {
                        this.hedges[i].setCurrency(fxoDealRecord.Currency1());
                    }
                    // One non-deliverable hedge marks the whole deal as non-deliverable. The flag
                    // is never cleared again during construction. The fixing details of such a
                    // hedge must be present and must pass validate(), otherwise the deal is
                    // rejected.
                    if (fxoHedgeOutputsRecord.isNonDeliverable() != null &&
                            fxoHedgeOutputsRecord.isNonDeliverable() == true)
                    {
                        this.nonDeliverable = true;
                        CFXDerivativeFixingDetailsRecord fxoFixingDetailsRec = fxoHedgeOutputsRecord.FixingDetails();
                        if (fxoFixingDetailsRec != null)
                        {
                            FixingDetail fixingDetail = new FixingDetail(fxoFixingDetailsRec);
                            String error = fixingDetail.validate();
                            if (error == null)
                            {
                                this.hedges[i].setFixingDetail(fixingDetail);
                            }
                            else
                            {
                                throw new IllegalArgumentException("hedgeOutputsRec." + error + " for hedgeIndex:" + i);
                            }
                        }
                        else
                        {
                            throw new IllegalArgumentException("hedgeOutputsRec.FixingDetails() is null for hedgeIndex:" + i);
                        }
                    }
                }
            }
        }

        CIRDVDealRecord irvDealRecord;
        CIRDVLegRecord irdvLegRecord;
        // fixedStreamRecord starts as null only so that the compiler accepts the swap further
        // down. It is always assigned before it is read.
        CIRDVStreamRecord fixedStreamRecord = null;
        CIRDVStreamRecord floatingStreamRecord;

        /**
         * IRS and OIS share the same type of instrument record.
         */
        if ((this.type == 6) || (type == 7))
        {
            if (!(this.lbnDeal.InstrumentDealRecord() instanceof CIRDVDealRecord))
            {
                String description = "dealRecord's InstrumentDealRecord is not a CIRDVDealRecord";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            irvDealRecord = (CIRDVDealRecord) lbnDeal.InstrumentDealRecord();

            if (irvDealRecord.NumLegs() != 1)
            {
                String description = "CIRDVDealRecord.NumLegs is not 1. Invalid leg count!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            irdvLegRecord = irvDealRecord.LegWithNum(0);
            if (irdvLegRecord == null)
            {
                String description = "CIRDVDealRecord.LegWithNum(0) is null. Invalid IRDV record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            // IRS and OIS records must carry exactly two streams. One of them must be FIXED and,
            // after the checks below, the other must be FLOATING.
            if (irdvLegRecord.NumIRDVStreams() != 2)
            {
                String description = "CIRDVLegRecord.NumIRDVStreams is not 2. Invalid stream count!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (irdvLegRecord.TakerBuys() == null)
            {
                String description = "CIRDVLegRecord.TakerBuys is null. Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            CIRDVStreamRecord stream1Record = irdvLegRecord.IRDVStreamWithNum(0);
            if (stream1Record == null)
            {
                String description = "CIRDVLegRecord.IRDVStreamWithNum(0) is null. Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }
            if (stream1Record.Type() == null)
            {
                String description = "CIRDVLegRecord.IRDVStreamWithNum(0).Type is null. Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            CIRDVStreamRecord stream2Record = irdvLegRecord.IRDVStreamWithNum(1);
            if (stream2Record == null)
            {
                String description = "CIRDVLegRecord.IRDVStreamWithNum(1) is null. Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }
            if (stream2Record.Type() == null)
            {
                String description = "CIRDVLegRecord.IRDVStreamWithNum(1).Type is null. Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            // find out which stream is the fixed one
            if (stream1Record.Type().equals(CIRDVStreamType.FIXED))
            {
                fixedStreamRecord = stream1Record;
                floatingStreamRecord = stream2Record;
            }
            else if (stream2Record.Type().equals(CIRDVStreamType.FIXED))
            {
                fixedStreamRecord = stream2Record;
                floatingStreamRecord = stream1Record;
            }
            else
            {
                String description = "CIRDVLegRecord - no fixed stream found! Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            // find out which stream is the floating one
            if (floatingStreamRecord.Type().equals(CIRDVStreamType.FLOATING))
            {
                // already in place
            }
            else if (fixedStreamRecord.Type().equals(CIRDVStreamType.FLOATING))
            {
                CIRDVStreamRecord tempStreamRecord = fixedStreamRecord;
                fixedStreamRecord = floatingStreamRecord;
                floatingStreamRecord = tempStreamRecord;
            }
            else
            {
                String description = "CIRDVLegRecord - no floating stream found! Invalid IRDV leg record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.Currency() == null)
            {
                String description = "fixed CIRDVStreamRecord.Currency() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.Currency() == null)
            {
                String description = "floating CIRDVStreamRecord.Currency() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.Notional() == null)
            {
                String description = "fixed CIRDVStreamRecord.Notional() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.Notional() == null)
            {
                String description = "floating CIRDVStreamRecord.Notional() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.Rate() == null)
            {
                String description = "fixed CIRDVStreamRecord.Rate() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.CurrencyIndex() == null)
            {
                String description = "floating CIRDVStreamRecord.CurrencyIndex() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.Start() == null)
            {
                String description = "fixed CIRDVStreamRecord.Start() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.End() == null)
            {
                String description = "fixed CIRDVStreamRecord.End() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.PayDates() == null)
            {
                String description = "fixed CIRDVStreamRecord.PayDates() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.PayDates().Frequency() == null)
            {
                String description = "fixed CIRDVStreamRecord.PayDates().Frequency() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.PayDates().Center() == null)
            {
                String description = "fixed CIRDVStreamRecord.PayDates().Center() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.Start() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.Start() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.End() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.End() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.PayDates() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.PayDates() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.PayDates().Frequency() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.PayDates().Frequency() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.PayDates().Center() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.PayDates().Center() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.ResetDates() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.ResetDates() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.ResetDates().Frequency() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.ResetDates().Frequency() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            // Start and End are checked for null above, before their Date() and Convention()
            // values are read here. Reordering these checks would turn the
            // IllegalArgumentException into a NullPointerException.
            if (fixedStreamRecord.Start().Date() == null)
            {
                String description = "fixed CIRDVStreamRecord.Start().Date() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.End().Date() == null)
            {
                String description = "fixed CIRDVStreamRecord.End().Date() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.Start().Date() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.Start().Date() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.End().Date() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.End().Date() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.Start().Convention() == null)
            {
                String description = "fixed CIRDVStreamRecord.Start().Convention() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (fixedStreamRecord.End().Convention() == null)
            {
                String description = "fixed CIRDVStreamRecord.End().Convention() is null! Invalid fixed stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.Start().Convention() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.Start().Convention() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }

            if (floatingStreamRecord.End().Convention() == null)
            {
                String description = "floatingStream CIRDVStreamRecord.End().Convention() is null! Invalid floating stream record!";

                if (type == 6)
                    throw new IllegalArgumentException(description);
                else
                    throw new IllegalArgumentException(description);
            }
        }

        // Fixed Income
        FIDealRecord fiDealRecord;
        if (this.type == 8)
        {
            if (!(this.lbnDeal.InstrumentDealRecord() instanceof FIDealRecord))
            {
                throw new IllegalArgumentException("dealRecord's InstrumentDealRecord is not a FIDealRecord");
            }

            fiDealRecord = (FIDealRecord) this.lbnDeal.InstrumentDealRecord();

            // Cash bond deals accept 1 to 4 legs, the same range as options. The exception text
            // gives a different upper bound.
            if ((fiDealRecord.NumLegs() <= 0) || (fiDealRecord.NumLegs() > 4))
            {
                throw new IllegalArgumentException("FIDealRecord.NumLegs is not between 1-3. Invalid leg count!");
            }
        }

        // Futures
        FuturesDealRecord fuDealRecord;
        FuturesLegRecord fuLegRecord;
        if (this.type == 9)
        {
            if (!(this.lbnDeal.InstrumentDealRecord() instanceof FuturesDealRecord))
            {
                throw new IllegalArgumentException("dealRecord's InstrumentDealRecord is not a FuturesDealRecord");
            }

            fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();

            // Futures deals must have exactly one leg. All getFU* getters read legWithNum(0) and
            // dereference product(), quote() and quantity() without guards; the checks below cover
            // those.
            if (fuDealRecord.numLegs() != 1)
            {
                throw new IllegalArgumentException("FuturesDealRecord.numLegs is not one. (Only single legged FUTURES deals are supported)");
            }

            fuLegRecord = fuDealRecord.legWithNum(0);

            if (fuLegRecord.product() == null)
            {
                throw new IllegalArgumentException("FuturesLegRecord.product() is null");
            }

            if ((fuLegRecord.product().symbol() == null) || (fuLegRecord.product().symbol().length() == 0))
            {
                throw new IllegalArgumentException("FuturesLegRecord.product().symbol() is null or empty!");
            }

            if ((fuDealRecord.transactionCurrency() == null) || (fuDealRecord.transactionCurrency().length() == 0))
            {
                throw new IllegalArgumentException("FuturesDealRecord.transactionCurrency() is null or empty!");
            }

            // takerBuys() must be non-null because getFUDirection compares it with true, which
            // unboxes it.
            if (fuLegRecord.takerBuys() == null)
            {
                throw new IllegalArgumentException("FuturesLegRecord.takerBuys() is null");
            }

            if (fuLegRecord.quantity() == null)
            {
                throw new IllegalArgumentException("FuturesLegRecord.quantity() is null");
            }

            if ((fuLegRecord.product().maturity() == null) || (fuLegRecord.product().maturity().length() == 0))
            {
                throw new IllegalArgumentException("FuturesLegRecord.product().maturity() is null or empty!");
            }

            if (fuLegRecord.quote() == null)
            {
                throw new IllegalArgumentException("FuturesLegRecord.quote() is null");
            }

            if ((fuLegRecord.quote().allInPrice() == null) || (fuLegRecord.quote().allInPrice().length() == 0))
            {
                throw new IllegalArgumentException("FuturesLegRecord.quote().allInPrice() is null or empty!");
            }

            // Futures deals also require a maker group name, which the other types do not require.
            if ((this.lbnDeal.MakerGroupName() == null) || (this.lbnDeal.MakerGroupName().length() == 0))
            {
                throw new IllegalArgumentException("CDealRecord.MakerGroupName is null or empty!");
            }
        }

        // Exchange
        CExchangeDealRecord exchangeDealRecord;
        CExchangeLegRecord exchangeLegRecord;
        if (this.type == 10)
        {
            if (!(this.lbnDeal.InstrumentDealRecord() instanceof CExchangeDealRecord))
            {
                throw new IllegalArgumentException("dealRecord's InstrumentDealRecord is not a CExchangeDealRecord");
            }

            exchangeDealRecord = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();

            // Exchange deals must have exactly one leg, for the same reason as futures. The getEX*
            // getters read leg 0, AssetClass(), TakerSide(), Product() and Quote() unguarded.
            if (exchangeDealRecord.NumLegs() != 1)
            {
                throw new IllegalArgumentException("CExchangeDealRecord.NumLegs is not one. (Only single legged EXCHANGE deals are supported)");
            }

            exchangeLegRecord = exchangeDealRecord.LegWithNum(0);

            if (exchangeLegRecord.AssetClass() == null)
            {
                throw new IllegalArgumentException("CExchangeLegRecord.AssetClass() is null");
            }

            if (exchangeLegRecord.TakerSide() == null)
            {
                throw new IllegalArgumentException("CExchangeLegRecord.TakerSide() is null");
            }

            if (exchangeLegRecord.Product() == null)
            {
                throw new IllegalArgumentException("CExchangeLegRecord.Product() is null");
            }

            if ((exchangeLegRecord.Product().Symbol() == null) || (exchangeLegRecord.Product().Symbol().length() == 0))
            {
                throw new IllegalArgumentException("CExchangeLegRecord.Product().Symbol() is null or empty!");
            }

            if ((exchangeLegRecord.Product().Description() == null) || (exchangeLegRecord.Product().Description().length() == 0))
            {
                throw new IllegalArgumentException("CExchangeLegRecord.Product().Description() is null or empty!");
            }

            if ((exchangeLegRecord.Quantity() == null) || (exchangeLegRecord.Quantity().length() == 0))
            {
                throw new IllegalArgumentException("CExchangeLegRecord.Quantity() is null or empty!");
            }

            if (exchangeLegRecord.Quote() == null)
            {
                throw new IllegalArgumentException("CExchangeLegRecord.Quote() is null");
            }

            if ((exchangeLegRecord.Currency() == null) || (exchangeLegRecord.Currency().length() == 0))
            {
                throw new IllegalArgumentException("CExchangeLegRecord.Currency() is null or empty!");
            }

            if ((exchangeLegRecord.ExchangeDestination() == null) || (exchangeLegRecord.ExchangeDestination().length() == 0))
            {
                throw new IllegalArgumentException("CExchangeLegRecord.ExchangeDestination() is null or empty!");
            }
        }


        // Blocks: every NDF leg needs fixing details
        CFXCrossLegRecord fxswapLegRecord;
        FXFixingDetailsRecord fixingRecord;
        if (this.type == 11)
        {
            CFXCrossDealRecord fxSwapRecord = (CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord();

            for (int i = 0; i < fxSwapRecord.NumLegs(); i++)
            {
                fxswapLegRecord = fxSwapRecord.LegWithNum(i);

                // Within a block, only legs of type NONE_DELIVERABLE_FORWARDS need fixing details.
                // Other legs pass whatever their fixing data is.
                if (fxswapLegRecord.Type() == FXLegType.NONE_DELIVERABLE_FORWARDS)
                {
                    fixingRecord = fxswapLegRecord.FixingDetails();
                    if (fixingRecord == null)
                    {
                        throw new IllegalArgumentException("Leg " + (i + 1) + " of CFXCrossDealRecord does not contain a FXFixingDetailsRecord");
                    }
                    if ((fixingRecord.FixingDate() == null) || (fixingRecord.FixingDate().length() == 0))
                    {
                        throw new IllegalArgumentException("FXFixingDetailsRecord's FixingDate is null or empty!");
                    }
                    if ((fixingRecord.FixingSettlementCurrency() == null) || (fixingRecord.FixingSettlementCurrency().length() == 0))
                    {
                        throw new IllegalArgumentException("FXFixingDetailsRecord's FixingSettlementCurrency is null or empty!");
                    }
                }
            }

        }

        // The instrument is resolved only after every per-type check has passed. An unknown
        // instrument name is still fatal, and the message quotes the name for diagnosis.
        this.instrument = Instrument.forName(Instrument.getInstrumentName(lbnDealRecord));

        if (this.instrument == null)
        {
            throw new IllegalArgumentException("Instrument \"" + Instrument.getInstrumentName(lbnDealRecord) + "\" is of unknown type!");
        }
        // The legs are created empty here. Filling their amounts, currencies, FX option ids and
        // allocations is left to callers. associateFXOptionHedgesWithLegs depends on that data
        // being set first.
        this.legs = new Leg[legCount];
        for (int i = 0; i < legCount; i++)
        {
            this.legs[i] = new Leg();
        }

        // The counterparty name must be present because getCounterparty returns it unguarded.
        // Which field is required depends on our role.
        if (isMaker() == true)
        {
            if ((this.lbnDeal.TakerGroupFullName() == null) || (this.lbnDeal.TakerGroupFullName().length() == 0))
                throw new IllegalArgumentException("counterParty (dealRecord.TakerGroupFullName()) is null or empty!");
        }
        else
        {
            if ((this.lbnDeal.MakerGroupFullName() == null) || (this.lbnDeal.MakerGroupFullName().length() == 0))
                throw new IllegalArgumentException("counterParty (dealRecord.MakerGroupFullName()) is null or empty");
        }

        // A rejection by either side, maker or taker, sets rejectionTime. A deal built without any
        // "reject:" value keeps -1, and rejectedTimePassed then always reports false.
        if ((lbnDealRecord.MakerOrderConfirmation() != null && lbnDealRecord.MakerOrderConfirmation().startsWith("reject:")) ||
                (lbnDealRecord.TakerOrderConfirmation() != null && lbnDealRecord.TakerOrderConfirmation().startsWith("reject:")))
        {

            Date date = null;
            Date time = null;

            if (lbnDealRecord.EntryTime() != null)
            {
                String timeString = lbnDealRecord.EntryTime();
                logger.debug("Deal EntryTime = " + timeString);

                try
                {
                    // A time or date that does not parse is treated as absent, and the current
                    // time is used instead, so a malformed entry stamp never rejects the deal.
                    time = Deal.hhmmssFormat.parse(timeString);
                }
                catch (ParseException e)
                {
                    time = null;
                }
            }
            if (lbnDealRecord.EntryDate() != null)
            {
                String dateString = lbnDealRecord.EntryDate();
                logger.debug("Deal EntryDate = " + dateString);

                try
                {
                    date = Deal.yyyymmddFormat.parse(dateString);
                }
                catch (ParseException e)
                {
                    date = null;
                }
            }

            if ((date != null) && (time != null))
            {

                // Each value parsed in GMT is an offset from the epoch, so their sum is the GMT
                // instant. For example, "20240102" gives 1704153600000 ms and "013000" gives
                // 5400000 ms. Their sum is 1704159000000 ms, which is 2 January 01:30:00 GMT.
                this.rejectionTime = time.getTime() + date.getTime();
            }
            else
            {

                Calendar.getInstance().setTimeZone(Deal.gmtZone);
                // Date.getTime() is an epoch value that does not depend on any zone. This fallback
                // is therefore simply "now", in the same units as the parsed case above.
                this.rejectionTime = Calendar.getInstance().getTime().getTime();
            }
        }

        // New deals are always visible. Only setVisible changes this.
        this.visible = true;
    }

    /** Associate FXO hedge records with their corresponding leg records.
     * <p> The association between hedges and legs is done through the fxoHedgeIndex attribute of the
     * leg...
     */
    public final void associateFXOptionHedgesWithLegs()
    {
        // Only FX options (type 5) have hedges. For every other type this is a no-op, so it can be
        // called for every deal.
        if (this.type != 5)
        {
            return;
        }

        Hedge hedge;
        String hedgeLegID;
        Leg leg;
        // This must run after the FX option leg ids have been set on the legs. Until then no leg
        // matches, and every hedge stays unassociated without any error.
        for (int hedgeIndex = 0; hedgeIndex < this.hedges.length; hedgeIndex++)
        {
            hedge = this.hedges[hedgeIndex];
            hedgeLegID = hedge.getLegID();

            // A hedge without a leg id is skipped. It then keeps no leg, no spot rate and no leg
            // description.
            if (hedgeLegID == null)
            {
                continue;
            }

            for (int legIndex = 0; legIndex < this.legs.length; legIndex++)
            {
                leg = this.legs[legIndex];

                if ((leg.getFxoLegID() != null) && (leg.getFxoLegID().equals(hedgeLegID) == true))
                {
                    /** At this point we know that this hedge is associated with this leg */

                    if (leg.getFxoHedgeIndex() >= 0) /** If the leg already has a hedge associated with it
                     then this is an error! */
                    {
                        // reject the deal!!!
                        throw new RuntimeException("Hedge with index: " + hedgeIndex + " is associated with a leg" +
                                " that already has a hedge associated with it!");
                    }

                    if (hedge.getLeg() != null) // if the hedge is associated with more than one legs, this is an error
                    {
                        // reject the deal!!!
                        throw new RuntimeException("Hedge with index: " + hedgeIndex + " is associated with more than one legs!");
                    }

                    leg.setFxoHedgeIndex(hedgeIndex);
                    hedge.setLeg(leg);
                    hedge.setSpotRate(leg.getFxoSpotRate());
                    // The leg description is the 1-based position of the leg, so the hedge tied to
                    // legs[0] shows "1".
                    hedge.setLegDescription(String.valueOf(legIndex + 1));
                }
            }
        }
    }

    /**
     * Calculate FXO hedge SI comments for all hedge records.
     */
    public final void calculateFXOHedgeSIComments()
    {
        if (this.type != 5)
        {
            return;
        }

        if (this.hedges.length == 0)
        {
            return;
        }

        // The comments of hedge 0 are used as a marker that the computation has already run.
        // Repeat calls do no work once hedge 0 has a base comment.
        if (this.hedges[0].getMyBaseSIComment() != null)
        {
            return;
        }

        // The return value is ignored. The call only makes sure the formatter singleton exists
        // before its static describeSettlement is used below.
        BlotterFormatter.getInstance();

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CFXDerivativeOutputsRecord fxoOutputsRecord = (CFXDerivativeOutputsRecord) fxoDealRecord.Outputs().nextElement();
        CFXDerivativeHedgeOutputsRecord hedgeOutputsRecord;

        String baseCcy;
        String riskCcy;
        DealSettlementDetailsRecord mySIBase;
        DealSettlementDetailsRecord myBSIRisk;
        DealSettlementDetailsRecord cptySIBase;
        DealSettlementDetailsRecord cptySIRisk;
        Enumeration siEnum;
        DealSettlementDetailsRecord tmpRec;

        for (int i = 0; i < hedges.length; ++i)
        {
            mySIBase = null;
            myBSIRisk = null;
            cptySIBase = null;
            cptySIRisk = null;

            hedgeOutputsRecord = fxoOutputsRecord.HedgeOutputsWithNum(i);

            // The currencies are swapped here compared with the rate basis text built in the
            // constructor. With EUR/USD and CURRENCY1_PER_CURRENCY2, the base is USD and the risk
            // is EUR.
            if (hedgeOutputsRecord.RateBasis().equals(FXDerivativeRateBasisType.CURRENCY1_PER_CURRENCY2))
            {
                baseCcy = fxoDealRecord.Currency2();
                riskCcy = fxoDealRecord.Currency1();
            }
            else
            {
                baseCcy = fxoDealRecord.Currency1();
                riskCcy = fxoDealRecord.Currency2();
            }

            // The settlement records are enumerated afresh for each hedge, because an Enumeration
            // cannot be restarted. If several records match one currency and side, the last one
            // wins.
            siEnum = lbnDeal.DealSettlementRecords();

            while (siEnum.hasMoreElements())
            {
                tmpRec = (DealSettlementDetailsRecord) siEnum.nextElement();

                // Settlement records whose role equals our role are "my" instructions; every other
                // record counts as the counterparty's.
                if (lbnDeal.Role().equals(tmpRec.Role()) == true)
                {
                    if (baseCcy.equals(tmpRec.Currency()) == true)
                    {
                        mySIBase = tmpRec;
                    }
                    if (riskCcy.equals(tmpRec.Currency()) == true)
                    {
                        myBSIRisk = tmpRec;
                    }
                }
                else
                {
                    if (baseCcy.equals(tmpRec.Currency()) == true)
                    {
                        cptySIBase = tmpRec;
                    }
                    if (riskCcy.equals(tmpRec.Currency()) == true)
                    {
                        cptySIRisk = tmpRec;
                    }
                }
            }

            // A currency with no matching record passes null to describeSettlement. How null is
            // rendered is up to that method.
            hedges[i].setMyBaseSIComment(BlotterFormatter.describeSettlement(mySIBase));
            hedges[i].setMyRiskSIComment(BlotterFormatter.describeSettlement(myBSIRisk));
            hedges[i].setCptyBaseSIComment(BlotterFormatter.describeSettlement(cptySIBase));
            hedges[i].setCptyRiskSIComment(BlotterFormatter.describeSettlement(cptySIRisk));
        }
    }

    /**
     * <p>Returns the color that should be used by the specified strategy table column when
     * rendering the row represented by this deal. </p>
     *
     * @param BGColIndices an array that contains, for every deal type, the index of the color set
     * of the specified table. The array can not be null, and its length should be equal to
     * <tt>DEAL_TYPE_NAMES</tt> array length.
     * @param row the index of the color within the color set.
     * @return the color that should be used by the specified strategy table column when rendering the row
     * represented by this deal.
     * @throws IllegalArgumentException if BGColIndices is null or has the wrong length.
     */
    public final Color lookupBGColor(int[] BGColIndices, int row)
    {
        if (BGColIndices == null)
        {
            throw new IllegalArgumentException("Argument BGColIndices can not be null!");
        }

        // The array must have one entry per deal type, 13 in all, because it is indexed by type,
        // which the constructor keeps within 0 to 12. row is not range-checked; a bad value raises
        // ArrayIndexOutOfBoundsException.
        if (BGColIndices.length != 13) // DEAL_TYPE_NAMES.length
        {
            throw new IllegalArgumentException("Argument BGColIndices array does not have length " + 13 + " (DEAL_TYPE_NAMES.length)");
        }

        return AppConstants.BGCOLORS[BGColIndices[this.type]][row];
    }

    /**
     * Returns an int indicating the type of this <tt>Deal</tt>, an index into {@link #dealTypeNames}.
     *
     * @return an int indicating the type of this <tt>Deal</tt>
     */
    public final int getType()
    {
        return this.type;
    }

    /**
     * Returns a String indicating the order confirmation status for this trade.
     * @return a String indicating the order confirmation status for this trade.
     */
    public final String getOrderConfirmation()
    {
        return this.orderConfirmation;
    }

    /**
     * Gets the deal ID (gid from MMETS).
     * @return the deal ID.
     */
    public final String getGidID()
    {
        return (this.lbnDeal.GidId());
    }

    /**
     * Gets the transaction ID (gtms id from MMETS).
     * @return the transaction ID.
     */
    public final String getGtmsID()
    {
        return (this.lbnDeal.GTMSId());
    }

    /**
     * Gets the parent transactions Gid ID associated with the deal (Cancel New  or Modify)
     * @return The transactions Gid ID or null if no parent id or unable to find id
     */
    public final String getParentGidID()
    {
        String parentGID = null;

        // A deal without a parent trade, for example a first version, returns null here, not an
        // empty string.
        if (this.lbnDeal.ParentTrade() != null)
        {
            parentGID = (this.lbnDeal.ParentTrade()).gidId();
        }

        return parentGID;
    }

    /**
     * <p>Sets the reference deal to highlight by this deal.</p>
     *
     * <p>highlightRefDeal is the corresponding deal that was processed before this
     * deal. We need both deals to be able to highlight the differences between them.</p>
     *
     *
     * @param highlightRefDeal this parameter indicates which deal will be used to highlight the differences between
     * the current deal and its reference deal.
     */
    public final void setHighlightRefDeal(Deal highlightRefDeal)
    {
        // Null is rejected here. The only way to clear the reference is setCancelled. getIcon uses
        // a null reference to tell a first pending version from a modified one.
        if (highlightRefDeal == null)
            throw new IllegalArgumentException("Highlight reference deal can not be null!");

        this.highlightRefDeal = highlightRefDeal;
    }

    /**
     * Returns the deal earlier version, which will be used to highlight the diffs from
     * this deal. It might be null if this deal does no have a previous version.
     * @return the deal earlier version, which will be used to highlight the diffs from
     * this deal. It might be null if this deal does no have a previous version.
     */
    public final Deal getHighlightRefDeal()
    {
        return this.highlightRefDeal;
    }

    /**
     * Indicates whether this deal has been processed (LBNConfirmation attribute has a value).
     * @return <tt>true</tt> if the deal has a LBNConfirmation value, <tt>false</tt> otherwise.
     */
    public final boolean isProcessed()
    {
        // An empty LBNConfirmation counts as unprocessed, the same as null.
        if (this.lbnDeal.LBNConfirmation() != null && this.lbnDeal.LBNConfirmation().length() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <P>Indicates whether this deal was processed by the current user in the current session.</P>
     * @return <tt>true</tt> if the deal was processed by the current user in the current session,
     * <tt>false</tt> otherwise.
     */
    public final boolean isMadeProcessedInThisSession()
    {
        return madeProcessedInThisSession;
    }

    /**
     * <P>Indicates that this deal was processed in this session.</P>
     */
    public final void setMadeProcessedInThisSession()
    {
        madeProcessedInThisSession = true;
    }

    /**
     * Indicates whether this deal is a parent deal (an ancestor of another deal).
     * @return <tt>true</tt> if this deal is a parent deal.
     */
    public final boolean isParent()
    {
        boolean result = false;

        if (this.lbnDeal.isParent() != null)
        {
            result = this.lbnDeal.isParent().booleanValue();
        }

        return (result);
    }

    /**
     * Gets the deal ID (dealID from MMETS).
     * @return the deal ID.
     */
    public final String getDealID()
    {
        return (this.lbnDeal.MMETSId());
    }


    /**
     * Gets the order ID associated with the deal
     * @return The Order ID or an empty string if there is none
     */
    public final String getOrderId()
    {
        if (this.lbnDeal.OrderId() == null)
        {
            return "";
        }

        return this.lbnDeal.OrderId();
    }

    /**
     * Gets the order status, if any, associated with the deal
     * @return The Order Status or an empty string if there is none
     */
    public final String getOrderStatus()
    {
        if (this.lbnDeal.OrderStatus() == null)
        {
            return "";
        }

        return this.lbnDeal.OrderStatus();
    }

    /**
     * <p>Checks whether this deal's role is <tt>CDealRole.MAKER</tt>.</p>
     *
     * @return <tt>true</tt> if the <tt>Deal</tt> instance's LBNDealRecord contains a MAKER <tt>Role</tt>,
     *  <tt>false</tt> otherwise.
     */
    public final boolean isMaker()
    {
        return (this.lbnDeal.Role().equals(CDealRole.MAKER));
    }

    /**
     * Returns the system that created this deal.
     * @return the proxy group full name of this deal.
     */
    public final String getSource()
    {
        return (this.lbnDeal.ProxyGroupFullName());
    }

    /**
     * Returns the <tt>Instrument</tt> that this <tt>Deal</tt> belongs to.
     * @return the <tt>Instrument</tt>that this <tt>Deal</tt> belongs to.
     */
    public final Instrument getInstrument()
    {
        return (this.instrument);
    }

    /**
     * Returns the deal date, preferring an override date if the record provides one.
     *
     * @return the deal date.
     */
    public final String getDealDate()
    {
        // An override applies only when the record class implements AllocationOverrides and
        // supplies a non-null value. Otherwise the value comes from the record, which the
        // constructor has checked is not empty.
        if ((this.lbnDeal instanceof AllocationOverrides) && (((AllocationOverrides) this.lbnDeal).getDealDateOverride() != null))
        {
            return ((AllocationOverrides) this.lbnDeal).getDealDateOverride();
        }

        return (this.lbnDeal.DealDate());
    }

    /**
     * Returns the trade date.
     *
     * @return the trade date.
     */
    public final String getTradeDate()
    {
        return (this.lbnDeal.TradeDate());
    }

    /**
     * Returns the deal time, preferring an override time if the record provides one.
     * @return the deal time.
     */
    public final String getDealTime()
    {

        if ((this.lbnDeal instanceof AllocationOverrides) && (((AllocationOverrides) this.lbnDeal).getDealTimeOverride() != null))
        {
            return ((AllocationOverrides) this.lbnDeal).getDealTimeOverride();
        }

        return (this.lbnDeal.DealTime());
    }

    /**
     * Returns the 'deal date and time': an override value if the record provides one, else that of the
     * cancellation record if the deal is cancelled, else the last modification time if the deal was
     * modified, else the deal's own DealDateTime.
     *
     * @return the 'deal date and time' of this deal.
     */
    public final String getDealTimeDateRTNS()
    {

        // The order of preference is: override, then the date and time of the cancellation record,
        // then LastModified once our side has an order confirmation, then the deal's own
        // DealDateTime.
        if ((this.lbnDeal instanceof AllocationOverrides) && (((AllocationOverrides) this.lbnDeal).getDealDateTimeOverride() != null))
        {
            return ((AllocationOverrides) this.lbnDeal).getDealDateTimeOverride();
        }

        if (this.cancellationRecord != null)
        {
            return (this.cancellationRecord.DealDateTime());
        }
        if (this.isModified())
        {
            // we are looking for the last time the deal was
            // modified...
            return (this.lbnDeal.LastModified());
        }

        return (this.lbnDeal.DealDateTime());
    }

    /**
     * <p>Returns the leg of the deal that corresponds to the specified index.</p>
     *
     * @param index the index of the leg of the deal to retrieve.
     * @return the leg of the deal that corresponds to the specified index, or null if out of range.
     */
    public final Leg getLeg(int index)
    {
        // Indices outside the range return null instead of throwing. The allocation getters below
        // call getLeg without checking, so they need an index that is valid.
        if (index < 0 || index >= this.legs.length)
        {
            return (null);
        }

        return (this.legs[index]);
    }

    /**
     * <P>Returns the number of legs of this deal.</P>
     *
     * @return an integer indicating the number of legs of this deal.
     */
    public final int getLegCount()
    {
        return this.legs.length;
    }

    /**
     * <p>For FX options, the hedges are counted as lines too.
     *
     * @return returns the total number of lines for this deal.
     */
    public final int getLineCount()
    {
        // For options, each hedge takes a display line after the legs. Two legs and three hedges
        // give 5 lines.
        if (this.type != 5)
        {
            return getLegCount();
        }
        else
        {
            return (this.getLegCount() + this.getHedgeCount());
        }
    }

    /**
     * <P>Gets the OrderConfirmation attribute of this deal, for this deal's role.
     *
     * @return the OrderConfirmation attribute of this deal, for this deal's role.
     */
    private String getRoleOrderConfirmation()
    {
        // The order confirmation is read from the side that matches our role, so a maker never
        // sees the taker's value, and the other way round.
        String orderConf;

        if (this.isMaker() == true)
        {
            orderConf = this.lbnDeal.MakerOrderConfirmation();
        }
        else
        {
            orderConf = this.lbnDeal.TakerOrderConfirmation();
        }

        return (orderConf);
    }

    /**
     * <P>Indicates whether this deal has been modified, i.e. whether the order confirmation
     * attribute for this deal's role has a value.</P>
     *
     * @return <tt>true</tt> if the deal has been modified, <tt>false</tt> otherwise.
     */
    public final boolean isModified()
    {
        String orderConf;

        orderConf = getRoleOrderConfirmation();

        // some examples for order confirmation attribute values are:
        // reject:<user full name>, accept, clear_rejected
        if ((orderConf != null) && (orderConf.length() != 0))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Indicates whether the user can still act on this trade.
     *
     * @return boolean if the trade is modifiable
     */
    public final boolean isUserModifiable()
    {

        // FDC deals are never acted on by the user in this class. This is tested first, so a
        // pending modification or a cancellation does not matter for them.
        if (this.isFDC())
        {
            return false;
        }

        // if modification is pending then you are not modifiable
        if (this.modificationPending)
        {
            return false;
        }

        // if the trade was confirmed, or the trades predecessor was
        // confirmed, and if the trade has been cancelled but the cancellation
        // has yet to be confirmed:-

        if (((this.isConfirmed() == true) || (this.wasConfirmed == true)) &&
                (this.cancelled == true) && (this.cancellationConfirmed == false))
        {
            return true;
        }

        String orderConf = this.getRoleOrderConfirmation();

        if (orderConf != null && orderConf.length() != 0)
        {
            return false;
        }

        // the trade has not been confirmed or rejected

        return true;
    }

    /**
     * If the deal is an STPed trade
     *
     * @return boolean if the deal is an STPed deal
     */
    public final boolean isMadeSafe()
    {
        // When the deal has been cancelled, the STP flag is read from the cancellation record, not
        // from the original record.
        CDealRecord dealRec = (this.cancellationRecord == null ? (this.lbnDeal) : (this.cancellationRecord));
        if (this.isMaker())
        {
            Integer stpFlag = dealRec.MakerSTPFlag();
            // Only a flag value of exactly -1 counts as STP. A null flag, or any other value, does
            // not.
            if ((stpFlag != null) && (stpFlag.intValue() == -1))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            Integer stpFlag = dealRec.TakerSTPFlag();
            if ((stpFlag != null) && (stpFlag.intValue() == -1))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Indicates whether this deal (or its cancellation record, if any) is unprocessed.
     *
     * @return <tt>true</tt> if the deal is unprocessed, <tt>false</tt> otherwise.
     */
    public final boolean isUnProcessed()
    {
        // Once a cancellation exists, the processing state of the cancellation record is what
        // counts.
        CDealRecord record = (cancellationRecord == null ? lbnDeal : cancellationRecord);

        return DealRecordHelper.isUnProcessed(record);
    }

    /**
     * Get the icon code depending on the processing mode. If the trade is awaiting
     * for an approval it returns a hour glass icon.
     *
     * @return string containing icon code
     */
    public final String getIconWithWaitResp()
    {
        // The pending request takes priority over every other state, so the hourglass shows until
        // setModificationPending(false) is called.
        if (this.modificationPending)
        {
            return "Wait_Resp";
        }

        return getIcon();
    }

    /**
     * Returns the icon code for a deal processed in MTS mode.
     */
    private static String getIconFromMTS(Deal deal)
    {
        // In MTS mode, the icon depends only on three things: processed or not, STP or not, and
        // cancelled or not. An STP deal shows the manual icons whether it is processed or not.
        if (deal.isUnProcessed())
        {
            if (deal.isMadeSafe())
            {
                if (deal.cancelled)
                {
                    return "MTS_MCanc_FDC";
                }
                return "MTS_MConf_FDC";
            }
            if (deal.cancelled)
            {
                return "MTS_Pen_Canc_FDC";
            }
            return "MTS_Pen_FDC";
        }
        if (deal.isMadeSafe())
        {
            if (deal.cancelled)
            {
                return "MTS_MCanc_FDC";
            }
            return "MTS_MConf_FDC";
        }
        if (deal.cancelled)
        {
            return "MTS_Dlvrd_Canc_FDC";
        }
        return "MTS_Dlvrd_FDC";
    }

    /**
     * Get the icon code depending on the processing mode. Just an icon from matrix is returned.
     * No hourglass icon is returned even if the trade is awaiting for an approval.
     *
     * @return string containing icon code
     */
    public final String getIcon()
    {
        // The order of these branches matters. MTS mode is checked first. Next come FDC deals
        // created from an STN, then other FDC deals, then cancellations, then the negotiation
        // states. Moving the STN check below the plain FDC branch would show those trades as
        // electronic.
        if (mtsMode)
        {
            return getIconFromMTS(this);
        }
        else if (this.isFDC() && !this.isElectronicDeal())
        {
            // this check needs to be above the "fdc" checks as it captures FDC trades
            // that were created from an STN
            String conf_comments = this.getConfirmedComment();
            if ((conf_comments != null) && (conf_comments.length() != 0))
            {
                // A confirmation comment turns the icon into its "_Commented" form. A manual
                // confirmation of this deal or of the deal it replaced turns it into its "M" form.
                if (this.isManualConfirmed() || this.wasManualConfirmed())
                {
                    return "MConf_SFN_Commented";
                }
                else
                {
                    return "Conf_SFN_Commented";
                }
            }
            else if (this.isManualConfirmed() || this.wasManualConfirmed())
            {
                return "MConf_SFN";
            }
            else
            {
                return "Conf_SFN";
            }
        }
        else if (this.isFDC())
        {
            if (this.isMadeSafe())
            {
                if (this.isCancelled())
                {
                    return "MCanc_FDC";
                }
                else
                {
                    String conf_comments = this.getConfirmedComment();
                    if ((conf_comments != null) &&
                            (conf_comments.length() != 0))
                    {
                        return "MConf_FDC_Commented";
                    }
                    else
                    {
                        return "MConf_FDC";
                    }
                }
            }
            else
            {
                if (this.isCancelled())
                {
                    return "Canc_FDC";
                }
                else
                {
                    String conf_comments = this.getConfirmedComment();
                    if ((conf_comments != null) &&
                            (conf_comments.length() != 0))
                    {
                        return "Conf_FDC_Commented";
                    }
                    else
                    {
                        return "Conf_FDC";
                    }
                }
            }
        }
        else if (this.isCancelled())
        {
            // For a cancelled deal that is not FDC, manual confirmation is looked up in three
            // places in turn: this deal, its predecessor, and then the order confirmation of the
            // cancellation record for our role.
            if (this.isManualConfirmed() || this.wasManualConfirmed())
            {
                return "MCanc_SFN";
            }
            else
            {
                // The order confirmation is checked on the
                // cancellation record, not on the ongoing deal record.
                CDealRecord cancellationRec = this.getCancellationRecord();
                if (cancellationRec != null)
                {
                    String rolePostFix;
                    if (this.isMaker())
                    {
                        rolePostFix = cancellationRec.MakerOrderConfirmation();
                    }
                    else
                    {
                        rolePostFix = cancellationRec.TakerOrderConfirmation();
                    }

                    if ((rolePostFix != null) && (rolePostFix.equals("manual_confirm")))
                    {
                        return "MCanc_SFN";
                    }
                    else
                    {
                        return "Canc_SFN";
                    }
                }
                else
                {
                    // A deal marked cancelled must carry its cancellation record. setCancelled
                    // always stores the record it is given, so a null passed to it ends here.
                    throw new IllegalArgumentException("Can't get the cancellation record from a cancelled deal.");
                }
            }
        }
        else
        {

            if (this.isUserModifiable())
            {
                // wasConfirmed means the replaced trade had been confirmed. A modifiable deal with
                // that flag is shown as a pending modification of a confirmed trade.
                if (this.wasConfirmed)
                {
                    if (this.isManualConfirmed() || this.wasManualConfirmed())
                    {
                        if (this.isNonNegotiated())
                        {
                            return "PenMod_MConf_SFN_AO";
                        }
                        return "PenMod_MConf_SFN";
                    }
                    else
                    {
                        if (this.isNonNegotiated())
                        {
                            return "PenMod_Conf_SFN_AO";
                        }
                        return "PenMod_Conf_SFN";
                    }
                }
                else
                {
                    // A pending deal that is not modifiable-after-confirm is treated as a
                    // modification when it has a reference deal to compare with. Without one, it
                    // is treated as new.
                    if (this.highlightRefDeal == null)
                    {
                        if (this.isNonNegotiated())
                        {
                            return "Pen_SFN_AO";
                        }
                        return "Pen_SFN";
                    }
                    else
                    {
                        if (this.isNonNegotiated())
                        {
                            return "PenMod_SFN_AO";
                        }
                        return "PenMod_SFN";
                    }
                }
            }
            else
            {
                if (this.isConfirmed())
                {
                    String conf_comments = this.getConfirmedComment();
                    if ((conf_comments != null) &&
                            (conf_comments.length() != 0))
                    {
                        if (this.isManualConfirmed() || this.wasManualConfirmed())
                        {
                            return "MConf_SFN_Commented";
                        }
                        else
                        {
                            return "Conf_SFN_Commented";
                        }
                    }
                    else if (this.isManualConfirmed() || this.wasManualConfirmed())
                    {
                        return "MConf_SFN";
                    }
                    else
                    {
                        return "Conf_SFN";
                    }
                }
                else
                {
                    String roleOrderConf = this.getRoleOrderConfirmation();

                    // Reaching this branch means the deal is neither modifiable nor confirmed. A
                    // null order confirmation here can come from a pending modification, since
                    // isUserModifiable returns false for that case.
                    if (roleOrderConf == null)
                    {
                        if (this.isNonNegotiated())
                        {
                            return "Pen_SFN_AO";
                        }
                        return "Pen_SFN";
                    }
                    else if ("accept".equals(roleOrderConf))
                    {
                        System.err.println("!!!! received accept for gidId=" + this.getGidID() + ", gtmsId=" + this.getGtmsID());

                        if (this.isNonNegotiated())
                        {
                            return "Pen_SFN_AO";
                        }
                        return "Pen_SFN";
                    }
                    else if ("manual_confirm".equals(roleOrderConf))
                    {
                        return "Conf_SFN";
                    }
                    else if ("self_confirm".equals(roleOrderConf))
                    {
                        return "Conf_SFN";
                    }
                    else if (roleOrderConf.startsWith("reject:"))
                    {
                        return "Rej_SFN";
                    }
                    else
                    {
                        // classic fallback
                        if (this.isNonNegotiated())
                        {
                            return "Pen_SFN_AO";
                        }
                        return "Pen_SFN";
                    }
                }
            }
        }
    }

    /**
     * Returns <tt>true</tt> if the deal has been cancelled, <tt>false</tt> otherwise.
     * @return value for the isCancelled flag.
     */
    public final boolean isCancelled()
    {
        return cancelled;
    }

    /**
     * Sets the cancelled flag and updates the cancellation record.
     *
     * @param cancellationRec the deal record that carries information about the cancellation
     * of this deal.
     */
    public final void setCancelled(CDealRecord cancellationRec)
    {
        // Cancelling always resets cancellationConfirmed. A second cancellation record therefore
        // needs a fresh confirmation.
        cancelled = true;
        this.cancellationRecord = cancellationRec;

        this.cancellationConfirmed = false;
        // Cancellation should always clear the HighlightRef Deal
        this.highlightRefDeal = null;
    }

    /**
     * <P>Indicates that the cancellation of this deal was confirmed.</P>
     */
    public final void setCancellationConfirmed()
    {
        this.cancellationConfirmed = true;
    }

    /**
     * <p>Indicates whether this deal is confirmed: FDC deals always are; otherwise the order
     * confirmation for this deal's role must be <tt>manual_confirm</tt> or <tt>self_confirm</tt>,
     * or both the maker and taker order confirmations must be <tt>accept</tt>.</p>
     *
     * @return <tt>true</tt> if the deal has been confirmed or accepted, <tt>false</tt> otherwise.
     */
    public final boolean isConfirmed()
    {

        // FDC deals count as confirmed whatever their order confirmations are.
        if (this.isFDC())
        {
            return true;
        }

        String orderConf = null;

        orderConf = this.getRoleOrderConfirmation();

        if ((orderConf != null) && ((orderConf.equals("manual_confirm")) || (orderConf.equals("self_confirm"))))
        {
            return true;
        }

        // Acceptance needs "accept" from both maker and taker. Our own "accept" alone returns
        // false.
        if ((lbnDeal.TakerOrderConfirmation() != null) && (lbnDeal.TakerOrderConfirmation().equals("accept")))
        {
            if ((lbnDeal.MakerOrderConfirmation() != null) && (lbnDeal.MakerOrderConfirmation().equals("accept")))
            {
                return (true);
            }
            else
            {
                return (false);
            }
        }
        else
        {
            return (false);
        }
    }

    /**
     * <P>Indicates whether this deal was manually confirmed.</P>
     *
     * @return <tt>true</tt> if the deal has been manually confirmed, <tt>false</tt> otherwise.
     */
    public final boolean isManualConfirmed()
    {
        String orderConf = this.getRoleOrderConfirmation();

        if ((orderConf != null) && (orderConf.equals("manual_confirm")))
        {
            return true;
        }

        return false;
    }

    /**
     * Indicate if this deal was booked via front end system.
     * @return true if dealRecord.RequiresPublishing() returned true or null. False otherwise.
     */
    public final boolean isFDC()
    {
        // A null RequiresPublishing counts as FDC. Only an explicit false makes a deal non-FDC.
        boolean result = true;

        if (lbnDeal.RequiresPublishing() == null)
        {
            result = true;
        }
        else
        {
            result = lbnDeal.RequiresPublishing().booleanValue();
        }

        return (result);
    }

    /**
     * Indicate if this is an electronic trade.
     *
     * @return true if FDC and not created from an Straight Through Notification.  False otherwise.
     *
     */
    public final boolean isElectronicDeal()
    {
        if (!this.isFDC())
        {
            return false;
        }

        // conditions: fdc + !stn
        boolean result;
        // An FDC deal that was created from an STN is not electronic, even though it is FDC.
        if (lbnDeal.OriginalSFNTrade() == null)
        {
            // FDC deal not an STN
            result = true;
        }
        else
        {
            // FDC deal created from an STN
            result = false;
        }

        return result;
    }

    /**
     * Indicate if this deal was booked via front end system or manually.
     * @return true if dealRecord.OfflineDeal() returned a non false. False otherwise.
     */
    public final boolean isManual()
    {
        // A null OfflineDeal counts as not manual here, but getVoiceElectronic treats null as
        // "Voice".
        if (lbnDeal.OfflineDeal() == null)
        {
            return false;
        }
        else
        {
            return (lbnDeal.OfflineDeal().booleanValue());
        }
    }

    /**
     * Returns the comments entered by the user that confirmed the deal, or an empty string if
     * the deal has not been confirmed, is cancelled, or if confirmation comments were not entered.
     * @return comments entered by the user that confirmed the deal
     */
    public final String getConfirmedComment()
    {
        String result = "";
        String log = null;

        // A cancelled deal never shows its confirmation comment. This check comes before the
        // confirmation test.
        if (this.cancelled)
        {
            return result;
        }

        if (this.isConfirmed())
        {
            if (this.isMaker())
            {
                log = this.lbnDeal.MakerLogRecord();
            }
            else
            {
                log = this.lbnDeal.TakerLogRecord();
            }

            if (log == null)
            {
                result = "";
            }
            else if (" ".equalsIgnoreCase(log))
            {
                result = "";
            }
            else
            {
                result = log;
            }
        }
        return (result);
    }

    /**
     * Returns the counterparty involved in this deal.
     * @return the counterparty involved in this deal - The party who we traded with.
     */
    public final String getCounterparty()
    {

        if (this.isMaker())
        {
            return lbnDeal.TakerGroupFullName();
        }
        else
        {
            return lbnDeal.MakerGroupFullName();
        }
    }

    /**
     * Gets the fixing date of this leg.
     *
     * @param legIndex the index of the leg in question.
     * @return The fixing date of this leg.
     */
    public final String getFixingDate(int legIndex)
    {
        // Fixing data exists only for NDF (3) and NDS (12). Other types get an empty string before
        // any cast, so the cast below is only reached for those two types.
        if (((type != 3)) && ((type != 12)))
        {
            return "";
        }

        String result = "";

        CFXCrossDealRecord fxSwapDealRecord = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();
        // legIndex is passed straight to LegWithNum. An index beyond the record's legs depends on
        // what that method does.
        CFXCrossLegRecord fxSpotLegRecord = fxSwapDealRecord.LegWithNum(legIndex);

        FXFixingDetailsRecord fixingDetailsRecord = fxSpotLegRecord.FixingDetails();
        if ((fixingDetailsRecord != null)
                && (fixingDetailsRecord.FixingDate() != null)
                && (fixingDetailsRecord.FixingDate().length() > 0))
        {
            result = fixingDetailsRecord.FixingDate();
        }

        return (result);
    }

    /**
     * Gets the fixing currency of this leg.
     *
     * @param legIndex the index of the leg in question.
     * @return The currency to fix on for this leg.
     */
    public final String getFixingCurrency(int legIndex)
    {
        if (((type != 3)) && ((type != 12)))
        {
            return "";
        }

        String result = "";

        CFXCrossDealRecord fxSwapDealRecord = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();
        CFXCrossLegRecord fxSpotLegRecord = fxSwapDealRecord.LegWithNum(legIndex);

        FXFixingDetailsRecord fxDetailsRecord = fxSpotLegRecord.FixingDetails();
        if ((fxDetailsRecord != null)
                && (fxDetailsRecord.FixingSettlementCurrency() != null)
                && (fxDetailsRecord.FixingSettlementCurrency().length() > 0))
        {
            result = fxDetailsRecord.FixingSettlementCurrency();
        }

        return (result);
    }

    /**
     * Gets the fixing centre of this leg.
     *
     * @param legIndex the index of the leg in question.
     * @return The centre used for fixing for this leg.
     */
    public final String getFixingCenter(int legIndex)
    {
        if (((type != 3)) && ((type != 12)))
        {
            return "";
        }

        String result = "";

        CFXCrossDealRecord fxSwapDealRecord = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();
        CFXCrossLegRecord fxSpotLegRecord = fxSwapDealRecord.LegWithNum(legIndex);

        result = fxSpotLegRecord.FixingCentre();
        if ((result == null) || (result.length() == 0))
        {
            result = "";
        }

        return (result);
    }

    /**
     * Gets the fixing type of this leg.
     *
     * @param legIndex the index of the leg in question.
     * @return The type of fixing used for this leg.
     */
    public final String getFixingType(int legIndex)
    {
        if (((type != 3)) && ((type != 12)))
        {
            return "";
        }

        String result = "";

        CFXCrossDealRecord fxSwapDealRecord = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();
        CFXCrossLegRecord fxSpotLegRecord = fxSwapDealRecord.LegWithNum(legIndex);

        FXFixingDetailsRecord fxDetailsRecord = fxSpotLegRecord.FixingDetails();
        if (fxDetailsRecord != null)
        {
            NDFFixingType fixingType = fxDetailsRecord.FixingType();
            if (fixingType != null)
            {
                result = fixingType.toString();
            }
        }

        return (result);
    }

    /**
     * Returns the Currency for a deposit (MM/Libor).
     * @return the Currency for a deposit.
     */
    public final String getMMCurrency()
    {
        if (this.type != 4)
        {
            return "";
        }

        CMMDealRecord mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();

        return mmDealRecord.CCY();
    }

    /**
     * Returns the direction (borrow or lend) for a deposit (MM/Libor).
     * @return the direction for a deposit.
     */
    public final String getMMDirection()
    {
        if (this.type != 4)
        {
            return "";
        }
        CMMDealRecord mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();
        CMMLegRecord mmLegRecord = mmDealRecord.LegWithNum(0);

        // TakerBorrows describes the taker. A maker lends when the taker borrows, so the result
        // flips with our role.
        if (this.isMaker())
        {
            if (mmLegRecord.TakerBorrows() != true)
            {
                return "Borrow";
            }
        }
        else
        {
            if (mmLegRecord.TakerBorrows() == true)
            {
                return "Borrow";
            }
        }

        return "Lend";
    }

    /**
     * Returns the Amount for a deposit (MM/Libor).
     * @return the quantity for a deposit.
     */
    public final String getMMAmount()
    {
        if (this.type != 4)
        {
            return "";
        }
        CMMDealRecord mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();
        CMMLegRecord mmLegRecord = mmDealRecord.LegWithNum(0);

        return mmLegRecord.Amount();
    }

    /**
     * Returns the ValueDate for a deposit (MM/Libor).
     * @return the ValueDate for a deposit.
     */
    public final String getMMValueDate()
    {
        if (this.type != 4)
        {
            return "";
        }
        CMMDealRecord mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();
        CMMLegRecord mmLegRecord = mmDealRecord.LegWithNum(0);

        return mmLegRecord.ValueDate();
    }

    /**
     * Returns the Maturity Date for a deposit (MM/Libor).
     * @return the Maturity Date for a deposit.
     */
    public final String getMMMaturityDate()
    {
        if (this.type != 4)
        {
            return "";
        }
        CMMDealRecord mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();
        CMMLegRecord mmLegRecord = mmDealRecord.LegWithNum(0);

        return mmLegRecord.MaturityDate();
    }

    /**
     * Returns the Depo-rate for a deposit (MM/Libor).
     * @return the Depo-rate for a deposit.
     */
    public final String getMMDepoRate()
    {
        if (this.type != 4)
        {
            return "";
        }

        CMMDealRecord mmDealRecord = (CMMDealRecord) this.lbnDeal.InstrumentDealRecord();
        CMMLegRecord mmLegRecord = mmDealRecord.LegWithNum(0);

        return mmLegRecord.Quote().AllIn();
    }

    /**
     * Returns the FXO CurrencyPair.
     * @return the FXO CurrencyPair.
     */
    public final String getFxoCurrencyPair()
    {
        if (this.type != 5)
        {
            return "";
        }

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();

        // For example, Currency1 "EUR" and Currency2 "USD" give "EUR.USD".
        return fxoDealRecord.Currency1() + "." + fxoDealRecord.Currency2();
    }

    /**
     * Returns the FXO Rate Basis
     * @return the FXO Rate Basis.
     */
    public final String getFxoRateBasis()
    {
        if (this.type != 5)
        {
            return "";
        }

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();

        // The deal-level basis comes from QuoteBasis. The per-hedge basis in the constructor comes
        // from each hedge's own RateBasis, so the two may differ.
        if (FXDerivativeRateBasisType.CURRENCY1_PER_CURRENCY2.equals(fxoDealRecord.QuoteBasis()))
        {
            return fxoDealRecord.Currency1() + " per " + fxoDealRecord.Currency2();
        }

        return fxoDealRecord.Currency2() + " per " + fxoDealRecord.Currency1();
    }

    /**
     * Returns the FXO Buy/Sell
     * @return the FXO Buy Sell.
     */
    public final String getFxoBuySell()
    {
        if (this.type != 5)
        {
            return "";
        }

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();

        if (fxoDealRecord.BuySell() == null)
        {
            return "";
        }

        return (fxoDealRecord.BuySell().toString());
    }

    /**
     * Returns the FXO Premium Price.
     * @return the FXO Premium price.
     */
    public final String getFxoPremiumPrice()
    {
        if (this.type != 5)
        {
            return "";
        }

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();

        return fxoDealRecord.PremiumPrice();
    }

    /**
     * Returns the FXO Premium Currency.
     * @return the FXO Premium currency.
     */
    public final String getFxoPremiumCurrency()
    {
        if (this.type != 5)
        {
            return "";
        }

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();

        String result = fxoDealRecord.PremiumCurrency();
        if (result == null)
        {
            return "";
        }

        return result;
    }

    /**
     * <p>Returns the fixing date of the first FXO leg.</p>
     *
     * @return the fixing date of the first FXO leg.
     */
    public final String getNDOFixingDate()
    {
        if ((this.type != 5))
        {
            return "";
        }

        String result = "";

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();
        // Only the first option leg's fixing details are shown, even when a deal has up to four
        // legs.
        CFXDerivativeLegRecord fxoLegRecord = fxoDealRecord.LegWithNum(0);

        CFXDerivativeFixingDetailsRecord fixingDetailsRecord = fxoLegRecord.FixingDetails();

        if ((fixingDetailsRecord != null) && (fixingDetailsRecord.FixingDate() != null) && (fixingDetailsRecord.FixingDate().length() > 0))
        {
            result = fixingDetailsRecord.FixingDate();
        }

        return (result);
    }

    /**
     * <p>Returns the fixing time of the first FXO leg.</p>
     *
     * @return the fixing time of the first FXO leg.
     */
    public final String getNDOFixingTime()
    {
        if ((this.type != 5))
        {
            return "";
        }

        String result = "";

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CFXDerivativeLegRecord fxoLegRecord = fxoDealRecord.LegWithNum(0);

        CFXDerivativeFixingDetailsRecord fixingDetailsRecord = fxoLegRecord.FixingDetails();

        if ((fixingDetailsRecord != null) && (fixingDetailsRecord.FixingTime() != null) && (fixingDetailsRecord.FixingTime().length() > 0))
        {
            result = fixingDetailsRecord.FixingTime();
        }

        return (result);
    }

    /**
     * <p>Returns the fixing centre of the first FXO leg.</p>
     *
     * @return the fixing centre of the first FXO leg.
     */
    public final String getNDOFixingCentre()
    {
        if ((this.type != 5))
        {
            return "";
        }

        String result = "";

        CFXDerivativeDealRecord fxoDealRecord = (CFXDerivativeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CFXDerivativeLegRecord fxoLegRecord = fxoDealRecord.LegWithNum(0);

        CFXDerivativeFixingDetailsRecord fixingDetailsRecord = fxoLegRecord.FixingDetails();

        if ((fixingDetailsRecord != null) && (fixingDetailsRecord.FixingCenter() != null) && (fixingDetailsRecord.FixingCenter().length() > 0))
        {
            result = fixingDetailsRecord.FixingCenter();
        }

        return (result);
    }

    /**
     * <p>An accessor method to all the higher level objects to check whether the deal is
     * NDO or not.</p>
     * <p><strong>True</strong> if the trade is NDO or <strong>false</strong> if its DO.</p>
     *
     * @return <strong>true</strong> if NDO, otherwise return <strong>false</strong>.
     */
    public final boolean isNonDeliverable()
    {
        // The flag is set during construction when any hedge is non-deliverable, and
        // setIsNonDeliverable can change it afterwards.
        return this.nonDeliverable;
    }

    /**
     * <p>Set the deliverability status of the current deal.</p>
     * <p><strong>True</strong> if the trade is NDO or <strong>false</strong> if its DO.</p>
     */
    public final void setIsNonDeliverable(boolean isNDO)
    {
        this.nonDeliverable = isNDO;
    }

    /**
     * Returns the contract for a future (FU)
     * @return the contract for a future.
     */
    public final String getFUContract()
    {
        if (this.type != 9)
        {
            return "";
        }

        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();
        FuturesLegRecord fuLegRecord = fuDealRecord.legWithNum(0);

        return fuLegRecord.product().symbol();
    }

    /**
     * Returns the currency for a future (FU)
     * @return the currency for a future.
     */
    public final String getFUCurrency()
    {
        if (this.type != 9)
        {
            return "";
        }

        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();

        return fuDealRecord.transactionCurrency();
    }

    /**
     * Returns the direction (buy/sell) for a future (FU).
     * @return the direction for a future.
     */
    public final String getFUDirection()
    {
        if (this.type != 9)
        {
            return "";
        }
        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();
        FuturesLegRecord fuLegRecord = fuDealRecord.legWithNum(0);

        // As with the other instruments, takerBuys is from the taker's side: a maker sells when
        // the taker buys.
        if (this.isMaker())
        {
            if (fuLegRecord.takerBuys() == true)
            {
                return "Sell";
            }
            return "Buy";
        }
        else
        {
            if (fuLegRecord.takerBuys() == true)
            {
                return "Buy";
            }
        }

        return "Sell";
    }

    /**
     * Returns the quantity for a future (FU).
     * @return the quantity for a future.
     */
    public final String getFUQuantity()
    {
        if (this.type != 9)
        {
            return "";
        }
        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();
        FuturesLegRecord fuLegRecord = fuDealRecord.legWithNum(0);

        return fuLegRecord.quantity().toString();
    }

    /**
     * Returns the Maturity Date for a future (FU)
     * @return the Maturity Date for a future.
     */
    public final String getFUMaturity()
    {
        if (this.type != 9)
        {
            return "";
        }
        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();
        FuturesLegRecord fuLegRecord = fuDealRecord.legWithNum(0);

        return fuLegRecord.product().maturity();
    }

    /**
     * Returns the price for a future (FU)
     * @return the Price for a future.
     */
    public final String getFUPrice()
    {
        if (this.type != 9)
        {
            return "";
        }

        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();
        FuturesLegRecord fuLegRecord = fuDealRecord.legWithNum(0);

        return fuLegRecord.quote().allInPrice();
    }

    /**
     * Returns the exchange for a future (FU).
     * @return the exchange for a future.
     */
    public final String getFUExchange()
    {
        if (this.type != 9)
        {
            return "";
        }

        FuturesDealRecord fuDealRecord = (FuturesDealRecord) this.lbnDeal.InstrumentDealRecord();

        String result = fuDealRecord.exchangeDestination();
        if (result == null)
        {
            return "";
        }
        return result;
    }

    /**
     * <p>Returns the exchange trade type for an exchange order.</p>
     *
     * @return the exchange trade type
     */
    public final String getEXType()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        // Asset classes other than these three are shown by their toString value.
        if (legRec.AssetClass().equals(CExchangeAssetClass.EQUITIES))
        {
            return "Equity";
        }
        else if (legRec.AssetClass().equals(CExchangeAssetClass.FUTURES))
        {
            return "Future";
        }
        else if (legRec.AssetClass().equals(CExchangeAssetClass.OPTIONS))
        {
            return "Option";
        }
        else
        {
            return legRec.AssetClass().toString();
        }
    }

    /**
     * <p>Returns the exchange buy or sell for an exchange order.</p>
     *
     * @return the exchange buy or sell
     */
    public final String getEXBuySell()
    {
        if (this.type != 10)
        {
            return "";
        }
        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        // TakerSide is from the taker's side; for a maker, BUY is shown as "Sell".
        if (this.isMaker())
        {
            if (legRec.TakerSide().equals(CExchangeTakerSide.BUY) == true)
            {
                return "Sell";
            }
            return "Buy";
        }
        else
        {
            if (legRec.TakerSide().equals(CExchangeTakerSide.BUY) == true)
            {
                return "Buy";
            }
        }

        return "Sell";
    }

    /**
     * <p>Returns the exchange quantity (shares or #contracts) for an exchange order.</p>
     *
     * @return the exchange quantity
     */
    public final String getEXQuantity()
    {
        if (this.type != 10)
        {
            return "";
        }
        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.Quantity();
    }

    /**
     * <p>Returns the exchange put/call for an exchange order.</p>
     *
     * @return the exchange put/call
     */
    public final String getEXPutCall()
    {
        if (this.type != 10)
        {
            return "";
        }

        // Put/call applies only to options. For equities and futures the result is blank, not
        // "Call".
        if (!isEXReutersTypeOptions())
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        // When OptionPut is null, a Call is shown.
        if ((legRec.OptionPut() != null) && (legRec.OptionPut() == true))
        {
            return "Put";
        }
        return "Call";
    }

    /**
     * <p>Returns the exchange reuters code for an exchange order.</p>
     *
     * @return the exchange reuters code.
     */
    public final String getEXCode()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.Product().Symbol();
    }

    /**
     * <p>Returns the exchange instrument price for an exchange order.</p>
     *
     * @return the exchange instrument price
     */
    public final String getEXPrice()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        // Equities and futures show the all-in price. Options show the strike price instead. Any
        // other asset class gives an empty string.
        if (legRec.AssetClass().equals(CExchangeAssetClass.EQUITIES))
        {
            if (legRec.Quote().AllIn() == null)
            {
                return "";
            }
            return legRec.Quote().AllIn();
        }
        else if (legRec.AssetClass().equals(CExchangeAssetClass.FUTURES))
        {
            if (legRec.Quote().AllIn() == null)
            {
                return "";
            }
            return legRec.Quote().AllIn();
        }
        else if (legRec.AssetClass().equals(CExchangeAssetClass.OPTIONS))
        {
            if (legRec.Quote().StrikePrice() == null)
            {
                return "";
            }
            return legRec.Quote().StrikePrice();
        }
        return "";
    }

    /**
     * <p>Returns the exchange instrument currency for an exchange order.</p>
     *
     * @return the exchange instrument currency
     */
    public final String getEXCurrency()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.Currency();
    }

    /**
     * <p>Returns the exchange instrument contract description for an exchange order.</p>
     *
     * @return the exchange contract description
     */
    public final String getEXContractDesc()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.Product().Description();
    }

    /**
     * <p>Returns the exchange instrument product maturity date</p>
     *
     * @return the exchange instrument maturity
     */
    public final String getEXMaturity()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        if (legRec.MaturityDate() == null)
        {
            return "";
        }
        return legRec.MaturityDate();
    }

    /**
     * <p>Returns the exchange ExchangeDestination</p>
     *
     * @return the exchange exchange
     */
    public final String getEXExchange()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.ExchangeDestination();
    }

    /**
     * <p>Returns the exchange order quantity filled</p>
     *
     * @return the exchange order quantity filled
     */
    public final String getEXOrderQtyFilled()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.QuantityFilled();
    }

    /**
     * <p>Returns the exchange order quantity remaining</p>
     *
     * @return the exchange order quantity remaining
     */
    public final String getEXOrderQtyRemaining()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.QuantityOutstanding();
    }

    /**
     * <p>Returns the exchange order quantity weighted avaerage price</p>
     *
     * @return the exchange order quantity weighted average price
     */
    public final String getEXOrderAvPrice()
    {
        if (this.type != 10)
        {
            return "";
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        return legRec.Quote().AverageAllIn();
    }

    /**
     * Returns the Trader's name of this Deal. The trader that initiated this deal (performed
     * the deal from my system).
     * @return the Trader's name of this Deal.
     */
    public final String getTrader()
    {
        String result;

        if (this.isMaker())
        {
            result = this.lbnDeal.MakerFullName();
        }
        else
        {
            result = this.lbnDeal.TakerFullName();
        }

        if (result == null)
        {
            return "";
        }

        return result;
    }

    /**
     * Returns the id of the Trader of this Deal. The trader that initiated this deal (performed
     * the deal from my system).
     * @return the id of the Trader of this Deal.
     */
    public final String getTraderId()
    {
        String result;

        if (this.isMaker())
        {
            result = this.lbnDeal.MakerId();
        }
        else
        {
            result = this.lbnDeal.TakerId();
        }

        if (result == null)
        {
            return "";
        }

        return result;
    }

    /**
     * Returns the Broker.
     * @return the name of the Broker that worked on this Deal.
     */
    public final String getBroker()
    {
        String result;
        result = this.lbnDeal.ProxyFullName();

        if (result == null)
        {
            return "";
        }

        return result;
    }

    public final String getBlockTrade()
    {
        Boolean dealIsBlock = this.lbnDeal.BlockTrade();

        if (dealIsBlock == null)
            return "";

        if (dealIsBlock)
            return "Y";
        else
            return "N";
    }

    /**
     * Returns the name of the user that has acknowledged this deal (the LastModifiedBy attribute).
     * @return the name of the user that has acknowledged this deal.
     */
    public final String getAcknowledgedBy()
    {
        String result;
        result = this.lbnDeal.LastModifiedBy();

        if (result == null)
        {
            return "";
        }

        return result;
    }

    /**
     * Returns the timestamp used to indicate when this <tt>Deal</tt> was created (received).
     * @return the time the deal was created.
     */
    public final long getCreationTimeStamp()
    {
        return this.creationTimeStamp;
    }

    /**
     * Indicates whether this <tt>Deal</tt> was created (received by the system) more than
     * twenty four hours ago.
     * @return a boolean indicating whether this object was created (received by the system) more than
     * twenty four hours ago.
     */
    public final boolean isADayOld()
    {
        boolean result = false;

        // 86400000 ms is 24 × 60 × 60 × 1000. The age is measured from creationTimeStamp, not from
        // the deal time.
        long timeOut = System.currentTimeMillis() - this.creationTimeStamp;

        if (timeOut > 86400000)
        {
            result = true;
        }

        return (result);
    }

    /**
     * Returns the LBN DealRecord object which is encapsulated by this <tt>Deal</tt> instance.
     * @return a LBN DealRecord object.
     */
    public final CDealRecord getLbnDeal()
    {
        return (this.lbnDeal);
    }

    /**
     * <P>Gets the timestamp when a request to change the state of the deal was last sent.</P>
     *
     * @return a long indicating the time of the last state change attempt
     * for this deal.
     */
    public final synchronized long getStateModifyRequestSentTS()
    {
        // The timestamp accessors and setModificationPending are synchronized.
        // isModificationPending is not, so a reader on another thread may see an older value.
        return this.stateModifyRequestSentTS;
    }

    /**
     * Sets the time stamp of the last state change attempt
     * for this deal to now.
     */
    public final synchronized void setStateModifyRequestSentTSToNow()
    {
        this.stateModifyRequestSentTS = System.currentTimeMillis();
    }

    /**
     * Sets the modification pending status for the deal and thus isUserModifiable flag.
     * @param flag a boolean used to indicate if the modification for this deal is pending or not.
     */
    public final synchronized void setModificationPending(boolean flag)
    {
        this.modificationPending = flag;
    }

    /**
     * Indicates whether the involved party is currently waiting for an answer of the server
     * after trying to modify this trade.
     * In case the isModificationPending()returns <tt>'true'</tt>, the deal can not be modified again.
     * @return <tt>'true'</tt> if the involved party is currently waiting for an
     * answer from the server, <tt>'false'</tt> otherwise.
     */
    public final boolean isModificationPending()
    {
        return this.modificationPending;
    }

    /**
     * <P>Indicates whether the trade this <tt>Deal</tt> replaced was confirmed before it
     * was modified.</P>
     *
     * @return the was-confirmed flag.
     */
    public final boolean wasConfirmed()
    {
        return this.wasConfirmed;
    }

    /**
     * <P>Indicates whether the trade this <tt>Deal</tt> replaced was manually confirmed before it
     * was modified.</P>
     *
     * @return the was-manual-confirmed flag.
     */
    public final boolean wasManualConfirmed()
    {
        return this.wasManualConfirmed;
    }

    /**
     * @param bool indicates whether the deal was confirmed
     * previous to this modification.
     */
    public final void setWasConfirmed(boolean bool)
    {
        this.wasConfirmed = bool;
    }

    /**
     * Indicates what confirmation (manual or not) was used to confirm the deal
     * previous to this modification.
     *
     * @param bool indicates what confirmation (manual or not) was used to confirm the deal
     * previous to this modification.
     */
    public final void setWasManualConfirmed(boolean bool)
    {
        this.wasManualConfirmed = bool;
    }

    /**
     * <P>Sets the Order Confirmation attribute for this deal.</P>
     *
     * @param orderConfirmation the Order Confirmation attribute for this deal.
     */
    public final void setOrderConfirmation(String orderConfirmation)
    {
        this.orderConfirmation = orderConfirmation;
    }

    /**
     * Returns the <tt>LBNDealRecord</tt> object that describes the cancellation of this
     * <tt>Deal</tt>.
     * @return the <tt>LBNDealRecord</tt> object that describes the cancellation of this
     * <tt>Deal</tt>.
     */
    public final CDealRecord getCancellationRecord()
    {
        return (this.cancellationRecord);
    }

    /** get leg/settlement details
     *
     * @param legIndex - the index of the num attribute of the leg we want details for
     * @return the details as a string depending on the deal type:
     *
     *    <p> 1. For vanilla FX deals we return buy/sell string (both legs joined with "&amp;" for swaps).
     *    <p> 2. For Mms we return borrow/lend as the dealVerb info
     */
    public final String getDealVerb(int legIndex)
    {
        // Money market deals return Borrow or Lend and ignore legIndex. Swaps return both legs at
        // once, for example "Buy&Sell", and also ignore legIndex.
        if (this.type == 4)
        {
            return getMMDirection();
        }

        if (this.type == 0)
        {
            boolean isMaker = isMaker();

            if (isMaker)
            {
                String legOneSide =
                        (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(0).TakerBuysBase()).booleanValue() ?
                                "Sell" : "Buy";

                String legTwoSide =
                        (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(1).TakerBuysBase()).booleanValue() ?
                                "Sell" : "Buy";

                return legOneSide + "&" + legTwoSide;
            }
            else
            {
                String legOneSide =
                        (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(0).TakerBuysBase()).booleanValue() ?
                                "Buy" : "Sell";

                String legTwoSide =
                        (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(1).TakerBuysBase()).booleanValue() ?
                                "Buy" : "Sell";

                return legOneSide + "&" + legTwoSide;
            }
        }

        //Standard processing (for vanilla FX deals):
        String verb;

        // Every type other than MM and swap is cast to an FX cross record here. This is only valid
        // for FX cross types.
        if (isMaker())
        {
            verb =
                    (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(legIndex).TakerBuysBase()).booleanValue() ?
                            "Sell" : "Buy";
        }
        else
        {
            verb =
                    (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(legIndex).TakerBuysBase()).booleanValue() ?
                            "Buy" : "Sell";
        }

        return (verb);
    }

    /**
     * For FXSwap, fetches base Currency and Terms Currency and makes Currency pair.
     * Case when base or terms currency is null,
     * the respective Currency location is substituted with "N/A".
     *
     * @return The Currency Pair (FXCross Deal) - Eg  EUR.CHF or N/A.N/A or N/A.CHF
     */
    public final String getFxCrossCurrencyPair()
    {
        String fxCrossBase = "N/A";
        String fxCrossTerms = "N/A";

        if ((lbnDeal != null) && (lbnDeal.InstrumentDealRecord() != null) &&
                (lbnDeal.InstrumentDealRecord() instanceof CFXCrossDealRecord) == true)
        {
            CFXCrossDealRecord crossDeal = (CFXCrossDealRecord) lbnDeal.InstrumentDealRecord();
            fxCrossBase = (crossDeal.BaseCurrency() == null) ? "N/A" : crossDeal.BaseCurrency();
            fxCrossTerms = (crossDeal.TermsCurrency() == null) ? "N/A" : crossDeal.TermsCurrency();
        }

        return fxCrossBase + "." + fxCrossTerms;
    }

    /** Gets the string representation of a single Settlement Line of the given leg and settlement details.
     *
     * @return the string of the Settlement Line, or an empty string if there is none.
     */
    public final String getFXSettlementLine(int leg, int settlementDetails, int lineIndex)
    {
        String result = "";

        // On a single-leg deal, any leg index above 0 gives an empty string.
        if (leg > 0)
            if (this.getLegCount() == 1)
                return result;

        try
        {

            if (this.type == 4)
            {
                if (((CMMDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(leg).RequirementWithNum(0) == null)
                {
                    return result;
                }

                if (((CMMDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(leg).RequirementWithNum(0).SettlementDetailsWithNum(settlementDetails) == null)
                {
                    return result;
                }

                Enumeration lines = ((CMMDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(leg).RequirementWithNum(0).SettlementDetailsWithNum(settlementDetails).Lines();

                CMMSettlementLineRecord mmSiLineRec = null;
                // Lines are read in order until position lineIndex, counting from 0. For example,
                // lineIndex 2 returns the third line, or an empty string if there are only two.
                for (int i = 0; i <= lineIndex; i++)
                {
                    if (lines.hasMoreElements() == true)
                    {
                        mmSiLineRec = (CMMSettlementLineRecord) lines.nextElement();
                    }
                    else
                    {
                        return result;
                    }
                }

                return mmSiLineRec.Line();
            }
            else
            {
                if (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(leg).RequirementWithNum(0) == null)
                {
                    return result;
                }

                if (((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(leg).RequirementWithNum(0).SettlementDetailsWithNum(settlementDetails) == null)
                {
                    return result;
                }

                Enumeration lines = ((CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord()).LegWithNum(leg).RequirementWithNum(0).SettlementDetailsWithNum(settlementDetails).Lines();

                CFXSettlementLineRecord fxSiLineRec = null;
                for (int i = 0; i <= lineIndex; i++)
                {
                    if (lines.hasMoreElements() == true)
                    {
                        fxSiLineRec = (CFXSettlementLineRecord) lines.nextElement();
                    }
                    else
                    {
                        return result;
                    }
                }

                return fxSiLineRec.Line();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Retrieve the number of hedges that this deal has
     */
    public final int getHedgeCount()
    {
        // The hedge array is null until the constructor sets it. Only options set it, so every
        // other type reports 0 hedges.
        if (this.hedges != null)
        {
            return this.hedges.length;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Retrieve the hedge for the specified index.
     * @param   index   the hedge to retrieve
     * @return  The Hedge for the specified index or null if there is no hedge at that index.
     */
    public final Hedge getHedge(int index)
    {
        if (this.hedges == null)
        {
            return null;
        }

        if ((index >= 0) && (index < this.hedges.length))
        {
            return this.hedges[index];
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the rejectionTime for this trade to now.
     */

    public final void setRejectionTime()
    {
        // Date.getTime() is an epoch value that does not depend on a zone, so this is "now"
        // whatever zone is set.
        Calendar.getInstance().setTimeZone(Deal.gmtZone);
        this.rejectionTime = Calendar.getInstance().getTime().getTime();
    }

    /**
     * Returns the rejectionTime.
     * @return the time of rejection for this trade.
     * NOTE that the value returned will be -1 if this trade has never been rejected.
     */

    public final long getRejectionTime()
    {
        return this.rejectionTime;
    }

    /**
     * indicates if trade has been rejected for more than the specified number Of Minutes.
     * NOTE that this trade will return false if it has never been rejected.
     * @param numOfMinutes - the num of minutes from rejection.
     * @return true if the trade was rejected more than numOfMinutes ago.
     */

    public final boolean rejectedTimePassed(int numOfMinutes)
    {
        // -1 is the "never rejected" value that the field starts with.
        if (this.rejectionTime == -1)
        {
            return false;
        }

        boolean result = false;
        Calendar cal = Calendar.getInstance();
        long lNow = cal.getTime().getTime();
        lNow = lNow - this.rejectionTime;

        // For example, 5 minutes is 300000 ms. Exactly 300000 ms after rejection still gives
        // false, because the comparison is strictly greater. Large minute counts overflow int,
        // above about 35791 minutes.
        if (lNow > (60 * 1000 * numOfMinutes))
        {
            result = true;
        }

        return result;
    }

    /**
     * Returns the visibility flag.
     */
    public final boolean isVisible()
    {
        return this.visible;
    }

    /**
     * Sets the visibility flag.
     */
    public final void setVisible(boolean flag)
    {
        this.visible = flag;
    }

    /**
     * Indicates whether this deal has been captured as a non-negotiated deal.
     *
     * @return a boolean indicating whether this deal had been marked as non-negotiated.
     */
    public final boolean isNonNegotiated()
    {
        if (this.lbnDeal.NonNegotiated() == null)
        {
            return false;
        }
        else
        {
            return this.lbnDeal.NonNegotiated().booleanValue();
        }
    }

    /**
     * Returns a string of the total leg amount (sellAmount) along with it's sell currency.
     */
    public final String getLegAmountAndCurrency(int legIndex)
    {
        String result = "";
        if (this.getLeg(legIndex) != null)
        {
            result =
                    BlotterFormatter.getInstance().formatNumber(this.getLeg(legIndex).getSellAmount())
                            + " " + this.getLeg(legIndex).getSellCurrency();
        }
        return result;
    }

    /**
     * check if FX Two leg deal (Swap/NDS)
     * return boolean
     */
    public final boolean isFXTwoLegDeal()
    {
        return (this.isSwapDeal() || this.isNdsDeal());
    }

    /**
     * Check if not a FX 2Leg deal
     * return boolean
     */
    public final boolean isNotFXTwoLegDeal()
    {
        return (!this.isSwapDeal() && !this.isNdsDeal());
    }

    /**
     * check if deal is type Swap
     * return boolean true if Swap deal
     */
    public final boolean isSwapDeal()
    {
        boolean swapDeal = false;

        if (this.getLbnDeal().InstrumentDealRecord() instanceof CFXCrossDealRecord)
        {
            CFXCrossDealRecord fxCrossDealRecord = (CFXCrossDealRecord) this.getLbnDeal().InstrumentDealRecord();
            // The swap, NDS, NDF and block tests compare the enum's text with a literal. Renaming
            // a constant in the enum would silently make these tests false.
            String typeText = fxCrossDealRecord.Type().toString();
            if ("SWAP".equals(typeText) == true)
            {
                swapDeal = true;
            }
        }

        return swapDeal;
    }

    /**
     * check if deal is type NDS
     * return boolean true if NDS deal type
     */
    public final boolean isNdsDeal()
    {
        boolean ndsDeal = false;

        if (this.getLbnDeal().InstrumentDealRecord() instanceof CFXCrossDealRecord)
        {
            CFXCrossDealRecord fxCrossDealRecord = (CFXCrossDealRecord) this.getLbnDeal().InstrumentDealRecord();
            String typeText = fxCrossDealRecord.Type().toString();
            if ("NDS".equals(typeText) == true)
            {
                ndsDeal = true;
            }
        }

        return ndsDeal;
    }

    /**
     * check if deal is type NDF
     * return boolean true if the active leg is NDF for blocks
     * return boolean true if NDF deal type for normal blotter
     */
    public final boolean isNdfDeal()
    {
        boolean bIsNdf = false;

        // For blocks, the NDF test follows the leg currently shown by the block navigator, so the
        // answer can change after setActiveLegIndex.
        if (this.isBlockTrade())
        {
            CFXCrossDealRecord fxCrossDealRecord = (CFXCrossDealRecord) this.getLbnDeal().InstrumentDealRecord();
            // get the leg record that is active
            String typeText = fxCrossDealRecord.LegWithNum(this.activeLegIndex).Type().toString();

            if ("NDF".equals(typeText) == true)
                bIsNdf = true;
        }
        else if (this.getLbnDeal().InstrumentDealRecord() instanceof CFXCrossDealRecord)
        {
            CFXCrossDealRecord fxCrossDealRecord = (CFXCrossDealRecord) this.getLbnDeal().InstrumentDealRecord();
            String typeText = fxCrossDealRecord.Type().toString();
            if ("NDF".equals(typeText) == true)
            {
                bIsNdf = true;
            }
        }

        return bIsNdf;
    }

    /**
     * Check for Fixing Details panel to be visible only if type is NDF or NDS.
     */
    public final boolean isFixingDetailsVisible()
    {
        return this.isNdfDeal() || this.isNdsDeal();
    }

    /**
     * Checks whether the deal has a Leg with the specified index
     *
     * @param index index of the leg we are checking
     * @return <tt>true</tt> if the deal has the specified leg.
     */
    public final boolean hasLeg(int index)
    {
        // Negative indices also return true here, while getLeg returns null for them.
        if (this.getLegCount() > index)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the deal has a Hedge with the specified index
     *
     * @param index index of the hedge we are checking
     * @return <tt>true</tt> if the deal has the specified hedge.
     */
    public final boolean hasHedge(int index)
    {
        if (this.getHedgeCount() > index)
        {
            return true;
        }
        return false;
    }

    /**
     * check if the deal has an orderId
     * (its either a partial or full order fill)
     * return boolean true if hasOrderId else false.
     */
    public final boolean isOrderFill()
    {
        // An empty order id counts as no order fill.
        if (this.lbnDeal.OrderId() == null || this.lbnDeal.OrderId().length() <= 0)
            return false;
        return true;
    }

    /**
     * return String
     * If the deal is an Order Fill, return the orderId
     * else return orderId as ""
     */
    public final String getOrderFillId()
    {
        String result = "";
        if (this.isOrderFill())
        {
            result = this.lbnDeal.OrderId();
        }
        return result;
    }

    /**
     * return String
     * the orderStatus if it has a value, else ""
     */
    public final String getOrderFillStatus()
    {
        String result = "";
        if (this.lbnDeal.OrderStatus() != null && this.lbnDeal.OrderStatus().length() > 0)
        {
            result = this.lbnDeal.OrderStatus();
        }
        return result;
    }

    /**
     * return boolean
     * If the swap deal is an Order Fill, then return TRUE
     */
    public final boolean isSwapDealWithOrderFill()
    {
        return ((this.isSwapDeal() && this.isOrderFill()));
    }

    /**
     * return boolean
     * Check to see if the deal is an FX Block Trade
     */
    public final boolean isBlockTrade()
    {
        boolean result = false;

        if (this.getLbnDeal().InstrumentDealRecord() instanceof CFXCrossDealRecord)
        {
            CFXCrossDealRecord fxCrossDealRecord = (CFXCrossDealRecord) this.getLbnDeal().InstrumentDealRecord();
            String typeText = fxCrossDealRecord.Type().toString();
            if ("BLOCK".equals(typeText) == true)
            {
                result = true;
            }
        }

        return result;
    }

    /**
     * return boolean  
     * Check to see if the deal is not an FX Block trade
     */
    public final boolean isNotBlockTrade()
    {
        return (!isBlockTrade());
    }

    /**
     * Indicate if this deal has an allocation or tofollow allocation
     * @return true if the allocation type is SPLIT or TO_FOLLOW.  False otherwise.
     */
    public final boolean isAllocation()
    {
        if (AllocationType.SPLIT.equals(this.lbnDeal.AllocationType())
            || AllocationType.TO_FOLLOW.equals(this.lbnDeal.AllocationType()))
        {
            return true;
        }
        return false;
    }

    /**
     * Indicate if this deal does not have an allocation or tofollow allocation
     * @return false if the allocation type is SPLIT or TO_FOLLOW.  True otherwise.
     */
    public final boolean isNotAllocation()
    {
        return (!this.isAllocation());
    }

    /**
     * check if FX 2-leg deal(Swap deal) WITH an allocation
     * return boolean
     */
    public final boolean isSwapDealWithAllocation()
    {
        return (this.isSwapDeal() && this.isAllocation());
    }

    /**
     * check if FX 2-leg deal(Swap deal) WITHOUT an allocation 
     * return boolean
     */
    public final boolean isSwapDealWithoutAllocation()
    {
        return (this.isSwapDeal() && this.isNotAllocation());
    }

    /**
     * check if FX Two leg deal (Swap and NDS) WITHOUT an allocation 
     * return boolean
     */
    public final boolean isFXTwoLegWithoutAllocation()
    {
        return (this.isFXTwoLegDeal() && this.isNotAllocation());
    }

    /**
     * Checks whether the deal has a Leg with the specified index with an allocation
     *
     * @param index index of the leg we are checking
     * @return <tt>true</tt> if the deal has the specified leg WITH an allocation.
     */
    public final boolean hasLegWithAllocation(int index)
    {
        return (this.hasLeg(index) && this.isAllocation());
    }

    /**
     * Checks whether the deal has a Leg with the specified index without an allocation
     *
     * @param index index of the leg we are checking
     * @return <tt>true</tt> if the deal has the specified leg and has NO allocation.
     */
    public final boolean hasLegWithoutAllocation(int index)
    {
        return (this.hasLeg(index) && !this.isAllocation());
    }

    /**
     * Checks whether the deal has a Leg with the specified index, and if it is an orderFill
     *
     * @param index index of the leg we are checking
     * @return <tt>true</tt> if the deal has the specified leg and has Order Fill.
     */
    public final boolean hasLegWithOrderFill(int index)
    {
        return (this.hasLeg(index) && this.isOrderFill());
    }

    /**
     * Returns the deal leg allocation type status.
     * @param legNum leg num
     * @return The allocation status as a string.
     */
    public final String getAllocationStatus(int legNum)
    {
        AllocationType allocType = this.getAllocationType(legNum);

        String result = "";

        if (AllocationType.UNALLOCATED.equals(allocType))
        {
            result = "Normal";
        }
        else if (AllocationType.SPLIT.equals(allocType) || AllocationType.ALLOCATED.equals(allocType))
        {
            result = "Fully Allocated";
        }
        else if (AllocationType.TO_FOLLOW.equals(allocType))
        {
            result = "Pending Allocation";
        }
        else if (AllocationType.ALLOCATING.equals(allocType))
        {
            result = "Partially Allocated";
        }
        else
        {
            // Any other allocation type shows its toString value. A leg with a null allocation
            // type would fail here, while the icon method maps it to "Alloc_Unknown".
            result = allocType.toString();
        }

        return (result);
    }

    /**
     * Returns the deal leg allocation type status icon name.
     * @param legNum leg num    
     * @return The allocation icon status as a string.
     */
    public final String getAllocationStatusIcon(int legNum)
    {
        AllocationType allocType = this.getAllocationType(legNum);

        String result = "";

        if (AllocationType.UNALLOCATED.equals(allocType))
        {
            result = "Alloc_Unallocated";
        }
        else if (AllocationType.SPLIT.equals(allocType) || AllocationType.ALLOCATED.equals(allocType))
        {
            result = "Alloc_Full";
        }
        else if (AllocationType.TO_FOLLOW.equals(allocType))
        {
            result = "Alloc_To_Follow";
        }
        else if (AllocationType.ALLOCATING.equals(allocType))
        {
            result = "Alloc_Partial";
        }
        else
        {
            result = "Alloc_Unknown";
        }

        return (result);
    }

    /**
     *
     * @param legNum
     * @return allocationType AllocationType
     */
    public final AllocationType getAllocationType(int legNum)
    {
        // legNum is not range-checked. An index getLeg rejects gives a NullPointerException here.
        AllocationType result = this.getLeg(legNum).getAllocationType();
        return (result);
    }

    /**
     * @param   legNum
     * @return  number of allocations as a string
     */
    public final String getNumberOfAllocations(int legNum)
    {
        // Allocations still to follow are excluded from the count and from both outstanding
        // amounts below, so the counts and totals match.
        int size = this.getLeg(legNum).getAllocationsExcludingToFollow().size();
        return (Integer.toString(size));
    }

    /**
     * This is the amount of the base currency outstanding for allocation
     * @param legNum
     * @return
     */
    public final String getAllocationAmountOutstanding(int legNum)
    {
        // Outstanding is the total minus the sum of allocated amounts. A total of 1000000 with
        // allocations of 400000 and 250000 gives "350000.0". The result is not clamped, so
        // over-allocation shows a negative value.
        double result = 0.0;
        result = this.getLeg(legNum).getTotalAmount();
        Vector allocations = this.getLeg(legNum).getAllocationsExcludingToFollow();
        for (int i = 0; i < allocations.size(); i++)
        {
            result -= ((Allocation) allocations.elementAt(i)).getDealtAmount();
        }
        return (Double.toString(result));
    }

    /**
     * This is the amount of the contra currency (Terms) outstanding for allocation
     * @param legNum
     * @return
     */
    public final String getAllocationContraOutstanding(int legNum)
    {
        double result = 0.0;

        result = this.getLeg(legNum).getTotalContraAmount();
        Vector allocations = this.getLeg(legNum).getAllocationsExcludingToFollow();
        for (int i = 0; i < allocations.size(); i++)
        {
            result -= ((Allocation) allocations.elementAt(i)).getContraAmount();
        }
        return (Double.toString(result));
    }

    /**
     * this returns the current block leg & total number of block legs
     * @return String
     */
    public final String getPositionOfBlock()
    {
        // The display is 1-based. With activeLegIndex 0 and three legs, it shows "1/3".
        return (this.activeLegIndex + 1) + "/" + this.legs.length;
    }

    /**
     * return boolean true if the PREVIOUS button should be enabled
     * @return boolean
     */
    public final boolean isPreviousButtonEnabledForBlocks()
    {
        boolean result = false;

        if (this.activeLegIndex > 0)
        {
            result = true;
        }

        return result;
    }

    /** return boolean true if the NEXT button should be enabled
     * @return boolean
     */
    public final boolean isNextButtonEnabledForBlocks()
    {
        boolean result = false;

        if (this.activeLegIndex < (this.legs.length - 1))
        {
            result = true;
        }

        return result;
    }

    /**
     * @return int the currently active leg index
     */
    public final int getActiveLegIndex()
    {
        return this.activeLegIndex;
    }

    /**
     * @param activeLegIndex - the leg to set as active
     */
    public final void setActiveLegIndex(int activeLegIndex)
    {
        // The index is not range-checked. The block navigation methods and isNdfDeal assume it
        // stays between 0 and legs.length - 1.
        this.activeLegIndex = activeLegIndex;
    }

    /**
     * Exchange Blotter - Check if reuters type is options
     */
    public final boolean isEXReutersTypeOptions()
    {
        if (this.type != 10)
        {
            return false;
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        if (legRec.AssetClass().equals(CExchangeAssetClass.OPTIONS))
        {
            return true;
        }
        return false;
    }

    /**
     * Exchange Blotter - Check if reuters type is NOT options
     */
    public final boolean isEXReutersTypeNotOptions()
    {
        if (this.type != 10)
        {
            return false;
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        if (!legRec.AssetClass().equals(CExchangeAssetClass.OPTIONS))
        {
            return true;
        }
        return false;
    }

    /**
     * Exchange Blotter - Check if reuters type is futures
     */
    public final boolean isEXReutersTypeFuture()
    {
        if (this.type != 10)
        {
            return false;
        }

        CExchangeDealRecord dealRec = (CExchangeDealRecord) this.lbnDeal.InstrumentDealRecord();
        CExchangeLegRecord legRec = dealRec.LegWithNum(0);

        if (legRec.AssetClass().equals(CExchangeAssetClass.FUTURES))
        {
            return true;
        }
        return false;
    }

    /**
     * Return the accepted FDC deal record.
     */
    public final CDealRecord getAcceptedFdcDeal()
    {
        return acceptedFdcDeal;
    }

    /**
     * Set the accepted FDC deal record.
     */
    public final void setAcceptedFdcDeal(CDealRecord fdcDeal)
    {
        this.acceptedFdcDeal = fdcDeal;
    }

    /**
     * <P>Get the Transaction ID</P>
     */
    public final String getTransactionID(int legNum)
    {
        // The leg reference has the form "leg[@num=N]", for example "leg[@num=1]" for legNum 1.
        String legRef = String.format("leg[@num=%d]", legNum);

        String result = ColumnLayoutBuilder.getReportingId(lbnDeal,
                PartyRole.REPORTING_CENTER,
                legRef,
                ColumnLayoutBuilder.ReportingIdField.UNQ_TRANSACTION_ID);

        // In cases where the code is processing the default/top level reporting record
        // which may not have a leg binding then we want a Tx id if it exists and its top level
        if ((result == null) && (legNum == 0))
        {
            result = ColumnLayoutBuilder.getReportingId(lbnDeal, PartyRole.REPORTING_CENTER, (String) null, ColumnLayoutBuilder.ReportingIdField.UNQ_TRANSACTION_ID);
        }

        // blank rather than null
        if (result == null)
        {
            result = "";
        }
        return result;
    }

    /**
     * <P>Get the Transaction ID for a hedge</P>
     */
    public final String getHedgeTransactionID(int hedgeNum)
    {
        // Hedge ids are looked up by "outputs[@num=N]" with the hedge number.
        // getHedgeReportingParty uses the longer "outputs[@num=0]/hedge_outputs[@num=N]" path.
        String outputRef = String.format("outputs[@num=%d]", hedgeNum);
        String result = ColumnLayoutBuilder.getReportingId(lbnDeal,
                PartyRole.REPORTING_CENTER,
                outputRef,
                ColumnLayoutBuilder.ReportingIdField.UNQ_TRANSACTION_ID);

        if (result == null)
        {
            result = "";
        }
        return result;
    }

    /**
     * <P>Get the reporting party of the deal</P>
     */
    public final String getReportingParty()
    {
        String result = ColumnLayoutBuilder.getPartyId(lbnDeal,
                PartyRole.REPORTING_PARTY,
                ColumnLayoutBuilder.PartyIdField.ID,
                PartyIdType.TEXT);

        // The lookup order is: a reporting party with no relation, then one related to the maker,
        // then one related to the taker. The first non-null id wins.
        if (result == null)
        {
            result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal,
                    PartyRole.REPORTING_PARTY,
                    RelatedTo.MAKER,
                    ColumnLayoutBuilder.PartyIdField.ID,
                    PartyIdType.TEXT);
        }

        if (result == null)
        {
            result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal,
                    PartyRole.REPORTING_PARTY,
                    RelatedTo.TAKER,
                    ColumnLayoutBuilder.PartyIdField.ID,
                    PartyIdType.TEXT);
        }

        if (result == null)
        {
            result = "";
        }
        return result;
    }

    /**
     * <P>Get the ReportingCenter of the deal</P>
     */
    public final String getReportingCenter()
    {
        String result = ColumnLayoutBuilder.getPartyId(lbnDeal,
                PartyRole.REPORTING_CENTER,
                ColumnLayoutBuilder.PartyIdField.ID,
                PartyIdType.TEXT);

        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>True for FX cross deals that are NOT SPOT deals.</p>
     */
    public final boolean isNotAFXSpotTrade()
    {
        boolean result = true;

        boolean isCrossed = (this.lbnDeal.InstrumentDealRecord() instanceof CFXCrossDealRecord);
        // Despite the variable name, this only tests that the type is not Spot (1). The result is
        // true for any FX cross record of another type.
        boolean isNot2legSpot = (this.type != 1);

        if (isCrossed && isNot2legSpot)
        {
            result = true;
        }
        else
        {
            result = false;
        }
        return result;
    }

    /**
     * <p>Get the MidMarket Spot Rate for deal</p>
     */
    public final String getMidMarketSpotRate()
    {
        String result = null;

        // This cast assumes an FX cross record. Callers should only use the mid-market getters for
        // FX cross deals.
        CFXCrossDealRecord crossRecord = (CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord();
        MidMarketRecord mmRec = crossRecord.MidMarket();
        if (mmRec != null)
        {
            result = mmRec.SpotRate();
        }

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the MidMarket AllIn Rate for leg of deal</p>
     */
    public final String getMidMarketAllInRate(int legNum)
    {
        String result = null;

        CFXCrossDealRecord crossRecord = (CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord();
        CFXCrossLegRecord crossLegRecord = crossRecord.LegWithNum(legNum);

        if (crossLegRecord != null)
        {
            FXOriginalQuoteRecord quoteRec = crossLegRecord.Quote();
            if (quoteRec != null)
            {
                QuoteMidMarketRecord mmRec = quoteRec.QuoteMidMarket();
                if (mmRec != null)
                {
                    result = mmRec.AllIn();
                }
            }
        }

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the MidMarket Swap Rate for deal</p>
     */
    public final String getMidMarketSwapRate()
    {
        String result = null;

        CFXCrossDealRecord crossRecord = (CFXCrossDealRecord) this.lbnDeal.InstrumentDealRecord();
        MidMarketRecord mmRec = crossRecord.MidMarket();
        if (mmRec != null)
        {
            result = mmRec.SwapRate();
        }

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Returns the Clearing House FullName</p>
     */
    public final String getClearingHouseFullName()
    {
        String result = null;
        String clearingHouseId = ColumnLayoutBuilder.getPartyId(lbnDeal, PartyRole.CLEARING_ORGANISATION, null, PartyIdType.TR_CLEARING_ORGANISATION_CODE);
        if (clearingHouseId != null)
        {
            clearingHouseId = clearingHouseId.trim();
            // A clearing code of "1" always shows blank. "2" takes the full name stored on the
            // party. Any other code is resolved through the clearing organisation lookup.
            if ("1".equals(clearingHouseId))
            {
                // result stays null
            }
            else if ("2".equals(clearingHouseId))
            {
                result = ColumnLayoutBuilder.getPartyId(lbnDeal, PartyRole.CLEARING_ORGANISATION, ColumnLayoutBuilder.PartyIdField.FULL_NAME, PartyIdType.TEXT);
            }
            else
            {
                // Look up full name
                result = ClearingOrganisationLookup.getInstance().getFullName(clearingHouseId);
            }
        }

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the Clearing Member Our.</p>
     */
    public final String getClearingMemberOur()
    {
        // The role is compared by reference here, not with equals as in isMaker. This relies on
        // CDealRole values being shared constants.
        return getClearingMember(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the Clearing Member Their.</p>
     */
    public final String getClearingMemberTheir()
    {
        return getClearingMember(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get the Clearing Member By RelatedTo.</p>
     */
    private String getClearingMember(RelatedTo relatedTo)
    {
        String result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal, PartyRole.CLEARING_MEMBER, relatedTo, ColumnLayoutBuilder.PartyIdField.NAME, PartyIdType.TEXT);

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the Clearing Account Our.</p>
     */
    public final String getClearingAccountOur()
    {
        return getClearingAccount(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the Clearing Account Their.</p>
     */
    public final String getClearingAccountTheir()
    {
        return getClearingAccount(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get the Clearing Account By RelatedTo.</p>
     */
    public final String getClearingAccount(RelatedTo relatedTo)
    {
        String result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal,
                PartyRole.CLEARING_MEMBER,
                relatedTo,
                ColumnLayoutBuilder.PartyIdField.ACCOUNT,
                PartyIdType.TEXT);

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the Clearing Exemption Our.</p>
     */
    public final String getClearingExemptionElectOur()
    {
        return getCptyClearingExemptionElect(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the Clearing Exemption Their.</p>
     */
    public final String getClearingExemptionElectTheir()
    {
        return getCptyClearingExemptionElect(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get the Clearing Exemption By RelatedTo.</p>
     */
    public final String getCptyClearingExemptionElect(RelatedTo relatedTo)
    {
        String result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal,
                PartyRole.COUNTERPARTY,
                relatedTo,
                ColumnLayoutBuilder.PartyIdField.CLEAR_EXEMPTION,
                PartyIdType.TEXT);

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the Clearing Indicator.</p>
     */
    public final String getClearingIndicator()
    {
        Boolean clearingIndicator = null;

        // The clearable flag lives in a different record depending on the instrument deal record type
        // so the code looks up the record type and tries to get the clearing flag from it.
        CInstrumentDealRecord instrumentDealRecord = lbnDeal.InstrumentDealRecord();
        if (instrumentDealRecord instanceof CFXCrossDealRecord)
        {
            clearingIndicator = ((CFXCrossDealRecord) instrumentDealRecord).Clearable();
        }
        else if (instrumentDealRecord instanceof CMMDealRecord)
        {
            clearingIndicator = ((CMMDealRecord) instrumentDealRecord).Clearable();
        }
        else if (instrumentDealRecord instanceof CFXDerivativeDealRecord)
        {
            clearingIndicator = ((CFXDerivativeDealRecord) instrumentDealRecord).Clearable();
        }
        else if (instrumentDealRecord instanceof CIRDVDealRecord)
        {
            clearingIndicator = ((CIRDVDealRecord) instrumentDealRecord).Clearable();
        }

        String result = "";
        if (clearingIndicator == null)
        {
            result = "";
        }
        else if (clearingIndicator)
        {
            result = "Y";
        }
        else
        {
            result = "N";
        }

        return result;
    }

    /**
     * <p>Get the SWIFT Business Identifier Code Our.</p>
     */
    public final String getSWIFTBusinessIdentifierCodeOur()
    {
        return getCptySWIFTBusinessIdentifierCode(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the SWIFT Business Identifier Code Their.</p>
     */
    public final String getSWIFTBusinessIdentifierCodeTheir()
    {
        return getCptySWIFTBusinessIdentifierCode(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get the SWIFT Business Identifier Code By RelatedTo.</p>
     */
    public final String getCptySWIFTBusinessIdentifierCode(RelatedTo relatedTo)
    {
        String result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal,
                PartyRole.COUNTERPARTY,
                relatedTo,
                ColumnLayoutBuilder.PartyIdField.ID,
                PartyIdType.BIC);

        // blank rather than null
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the Jurisdictions Our.</p>
     */
    public final String getJurisdictionOur()
    {
        return getJurisdiction(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the Jurisdictions Their.</p>
     */
    public final String getJurisdictionTheir()
    {
        return getJurisdiction(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get the Jurisdiction comma separated by RelatedTo.</p>
     */
    public final String getJurisdiction(RelatedTo relatedTo)
    {
        PartyRecord party = ColumnLayoutBuilder.getParty(lbnDeal, PartyRole.COUNTERPARTY, relatedTo);
        // If there is no party record, return blank
        if (party == null)
        {
            return "";
        }
        Iterator reportingRecords = party.reportingRecords();
        if ((reportingRecords == null) || (! reportingRecords.hasNext()))
        {
            // If there are no reporting records return blank
            return "";
        }

        StringBuilder res = new StringBuilder();
        // Collect all the jurisdiction info into the string
        while (reportingRecords.hasNext())
        {
            ReportingRecord rrec = (ReportingRecord) reportingRecords.next();
            String type = rrec.getType();
            // Blank types are skipped. The kept ones are trimmed and joined with commas, with no
            // trailing comma; for example, types " EMIR ", "", "DFA" give "EMIR,DFA".
            if ((type != null) && (!type.trim().equals("")))
            {
                res.append(type.trim());
                res.append(",");
            }
        }

        // remove last comma if string has content
        if (res.length() > 0)
        {
            res.deleteCharAt(res.length() - 1);
        }

        return res.toString();
    }

    /**
     * <p>Get the Execution Venue Types as comma separated name_id entries.</p>
     */
    public final String getExecutionVenueType()
    {
        PartyRecord party = ColumnLayoutBuilder.getParty(lbnDeal, PartyRole.EXECUTING_VENUE, null);
        // If there is no party record, return blank
        if (party == null)
        {
            return "";
        }

        Iterator partyIds = null;
        PartyIdType type = PartyIdType.EXECUTING_VENUE_TYPE;
        if ((party != null) && (type != null))
        {
            Iterator iter = party.partyIdRecords();
            if ((iter != null) && (iter.hasNext()))
            {
                List extId = new ArrayList();
                while (iter.hasNext())
                {
                    PartyIdRecord pirec = (PartyIdRecord) iter.next();
                    PartyIdType pitType = pirec.getType();
                    // Party id types are compared by reference, which assumes the enum constants
                    // are single instances.
                    if ((type == pitType))
                    {
                        extId.add(pirec);
                    }
                }
                partyIds = extId.iterator();
            }
        }

        // If there are no matching party id records return blank
        if ((partyIds == null) || (! partyIds.hasNext()))
        {
            return "";
        }

        // Prepare utility variables
        StringBuilder res = new StringBuilder();
        boolean firstOfMultipleResults = true;

        // Collect all the venue type info into the string
        while (partyIds.hasNext())
        {
            PartyIdRecord pirec = (PartyIdRecord) partyIds.next();
            String name = pirec.getName();
            String id = pirec.getPartyId();

            // Each matching record gives one entry, joined by commas. An entry is "name_id", or
            // "name_" or "_id" when one part is blank. If both parts are blank, the entry is
            // empty, so the result can contain ",,".
            if (firstOfMultipleResults)
            {
                firstOfMultipleResults = false;
            }
            else
            {
                res.append(",");
            }

            if (isNotBlank(name))
            {
                res.append(name);
            }
            if (isNotBlank(name) || isNotBlank(id))
            {
                res.append("_");
            }
            if (isNotBlank(id))
            {
                res.append(id);
            }
        }

        return res.toString();
    }

    /**
     * <p>Get the Unique Product Identifier.</p>
     */
    public final String getUniqueProductIdentifier()
    {
        String result = lbnDeal.UniqueProductID();
        if (result == null)
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the US Person Our.</p>
     */
    public final String getUSPersonOur()
    {
        return getCptyUSPerson(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the US Person Their.</p>
     */
    public final String getUSPersonTheir()
    {
        return getCptyUSPerson(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get the US Person region value, looked up under DFA and then under DoddFrankAct.</p>
     */
    public final String getCptyUSPerson(RelatedTo relatedTo)
    {
        String result = null;
        // The DFA region is tried first, and DoddFrankAct only when DFA is blank. The assignment
        // inside each condition keeps the last value read.
        if (isNotBlank(result = ColumnLayoutBuilder.getPartyRegion(lbnDeal,
                PartyRole.COUNTERPARTY,
                relatedTo,
                ColumnLayoutBuilder.RegionField.DFA,
                ReportingIdType.PARTY_REGION)))
        {
        }
        else if (isNotBlank(result = ColumnLayoutBuilder.getPartyRegion(lbnDeal,
                PartyRole.COUNTERPARTY,
                relatedTo,
                ColumnLayoutBuilder.RegionField.DoddFrankAct,
                ReportingIdType.PARTY_REGION)))
        {
        }

        // A result that is only whitespace is replaced by an empty string.
        if (!isNotBlank(result))
        {
            result = "";
        }

        return result;
    }

    /**
     * <p>Get the reporting party of a leg.</p>
     */
    public final String getLegReportingParty(int legNum)
    {
        String legRef = String.format("leg[@num=%d]", legNum);
        if (ColumnLayoutBuilder.hasDealReference(lbnDeal, PartyRole.REPORTING_PARTY, RelatedTo.MAKER, DealReferenceType.LEG, legRef))
        {
            // The maker or taker relation is translated into "Us" or "Counterparty" according to
            // our own role.
            return isMaker() ? "Us" : "Counterparty";
        }
        else if (ColumnLayoutBuilder.hasDealReference(lbnDeal, PartyRole.REPORTING_PARTY, RelatedTo.TAKER, DealReferenceType.LEG, legRef))
        {
            return isMaker() ? "Counterparty" : "Us";
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get the reporting party of a hedge.</p>
     */
    public final String getHedgeReportingParty(int hedgeNum)
    {
        String outputRef = String.format("outputs[@num=0]/hedge_outputs[@num=%d]", hedgeNum);
        if (ColumnLayoutBuilder.hasDealReference(lbnDeal, PartyRole.REPORTING_PARTY, RelatedTo.MAKER, DealReferenceType.HEDGE, outputRef))
        {
            return isMaker() ? "Us" : "Counterparty";
        }
        else if (ColumnLayoutBuilder.hasDealReference(lbnDeal, PartyRole.REPORTING_PARTY, RelatedTo.TAKER, DealReferenceType.HEDGE, outputRef))
        {
            return isMaker() ? "Counterparty" : "Us";
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get the LEI Our.</p>
     */
    public final String getLEIOur()
    {
        return getCptyLEI(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.MAKER : RelatedTo.TAKER);
    }

    /**
     * <p>Get the LEI Their.</p>
     */
    public final String getLEITheir()
    {
        return getCptyLEI(this.lbnDeal.Role() == CDealRole.MAKER ? RelatedTo.TAKER : RelatedTo.MAKER);
    }

    /**
     * <p>Get Our Mnemonic.</p>
     */
    public final String getOurCode()
    {
        String mnemonic = null;
        if (this.isMaker())
        {
            mnemonic = lbnDeal.MakerGroupName();
        }
        else
        {
            mnemonic = this.lbnDeal.TakerGroupName();
        }

        if (isNotBlank(mnemonic))
        {
            return mnemonic;
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get Counterparty Mnemonic.</p>
     */
    public final String getCounterpartyCode()
    {
        String mnemonic = null;
        if (this.isMaker())
        {
            mnemonic = lbnDeal.TakerGroupName();
        }
        else
        {
            mnemonic = this.lbnDeal.MakerGroupName();
        }

        if (isNotBlank(mnemonic))
        {
            return mnemonic;
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get Our Name.</p>
     */
    public final String getOurName()
    {
        String name = null;
        if (this.isMaker())
        {
            name = this.lbnDeal.MakerGroupFullName();
        }
        else
        {
            name = this.lbnDeal.TakerGroupFullName();
        }

        if (isNotBlank(name))
        {
            return name;
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get Namespace.</p>
     */
    public final String getNamespace()
    {
        String namespace = ColumnLayoutBuilder.getPartyId(lbnDeal, PartyRole.EXECUTING_VENUE, ColumnLayoutBuilder.PartyIdField.ID, PartyIdType.ISSUER_NAMESPACE);
        // When nothing is found in the ID field, the namespace is looked up again without naming a
        // field.
        if (namespace == null)
        {
            namespace = ColumnLayoutBuilder.getPartyId(lbnDeal, PartyRole.EXECUTING_VENUE, null, PartyIdType.ISSUER_NAMESPACE);
        }

        if (isNotBlank(namespace))
        {
            return namespace;
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get the Counterparty LEI By RelatedTo.</p>
     */
    public final String getCptyLEI(RelatedTo relatedTo)
    {
        String result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal, PartyRole.COUNTERPARTY, relatedTo, ColumnLayoutBuilder.PartyIdField.ID, PartyIdType.LEI);
        // When no LEI is found in the ID field, the lookup is repeated without naming a field.
        if (result == null)
        {
            // Fall back attempt to get the LEI without checking if its in the right place
            result = ColumnLayoutBuilder.getRelatedPartyId(lbnDeal, PartyRole.COUNTERPARTY, relatedTo, null, PartyIdType.LEI);
        }

        if (isNotBlank(result))
        {
            return result;
        }
        else
        {
            return "";
        }
    }

    /**
     * <p>Get the Aggressor.</p>
     */
    public final String getAggressor()
    {
        // The taker is always shown as the aggressor, and the maker as the non-aggressor.
        return isMaker() ? "Non-Aggressor" : "Aggressor";
    }

    /**
     * <p>Get the Voice/Electronic.</p>
     */
    public final String getVoiceElectronic()
    {
        // A missing record, or a null OfflineDeal, both count as "Voice". Only an explicit false
        // gives "Electronic".
        if (lbnDeal == null)
        {
            return "Voice";
        }
        Boolean offlineDeal = lbnDeal.OfflineDeal();

        if (offlineDeal == null)
        {
            return "Voice";
        }

        if ((offlineDeal != null) && offlineDeal)
        {
            return "Voice";
        }
        else
        {
            return "Electronic";
        }
    }

    /**
     * Null and whitespace-only strings both count as blank.
     */
    private static boolean isNotBlank(String input)
    {
        if ((input == null) || (input.trim().equals("")))
        {
            return false;
        }
        return true;
    }
}
