package com.ixdefen.sdapi.rules;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.fra.FRABasisType;
import com.ixdefen.lbn.spi.record.fra.FRADealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativePriceConvention;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CMMLegRecord;
import com.ixdefen.utils.CLog;
import com.ixdefen.utils.xml.XmlHelper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Allows for values to be extracted from a trade record
 * 
 * 
 */
public class FieldValueFinder {
	
	/**
	 * The single instance is built eagerly, so the default mappings are in place before any caller
	 * can reach getInstance.
	 */
	private static FieldValueFinder instance = new FieldValueFinder();
	
	private HashMap<String, HashMap<String, String>> mappings = null;
	
	/**
	 * Get the instance of the class
	 * 
	 * @return the FieldValueFinder instance
	 */
	public static FieldValueFinder getInstance() {
		return instance;
	}
	
	/**
	 * Default constructor for the FieldValueFinder
	 */
	private FieldValueFinder() {
		// The map is created before configureDefaults runs, although loadConfig then replaces it
		// with the defaults.
		mappings = new HashMap<>();
		configureDefaults();
	}
	
	/**
	 * Find a field value using the passed in keys to drive the method lookup and the passed in trade record 
	 * 
	 * @param trade the trade record to extract values from
	 * @param assetClass the asset class which determines which methods are used for determining values
	 * @param field the field within the asset class which determines which methods are used for determining values
	 * @return the field value or null if there is no field value for the key
	 */
	public String findFieldValue(CUpdatableDealRecord trade, AssetClass assetClass, String field) {	
		String value = null;
		
		// A null mapping means the asset class or the field is not configured, and the method then
		// returns null without logging.
		String config = lookupMapping(assetClass, field);
		
		if (config != null) {
			// A mapping has the form "finderMethod#getterName", for example
			// "valueInFXLeg0#DealtAmount". Missing either token throws NoSuchElementException,
			// which the catch below logs as bad config.
			StringTokenizer mapping = new StringTokenizer(config, "#");
			String methodName = mapping.nextToken();
			String callMethodName = mapping.nextToken();
			
			Method method = null;
			int legNum = -1;
			try {
				// A finder name containing "Leg" must end in one leg digit, which is cut off and
				// passed as the int argument. "valueInMMLeg0" calls valueInMMLeg with leg 0. Only
				// one digit is read, so leg 12 would be parsed as 2 and leave "valueInMMLeg1" as
				// the name.
				if (methodName.contains("Leg")) {
					String legNumber = methodName.substring(methodName.length() - 1);
					legNum = Integer.parseInt(legNumber);
					methodName = methodName.substring(0, methodName.length() - 1);
				} 
				
				if (legNum == -1) {
					// The finder must be public and take exactly these parameter types, or
					// getMethod fails and the config error is logged.
					method = FieldValueFinder.class.getMethod(methodName, CUpdatableDealRecord.class, String.class);
				} else {
					method = FieldValueFinder.class.getMethod(methodName, CUpdatableDealRecord.class, String.class, int.class);
				}
				// A finder that does not return String is skipped and null is returned.
				if (String.class.isAssignableFrom(method.getReturnType())) {
		
					if (legNum == -1) {
						value = (String) method.invoke(this, trade, callMethodName);
					} else {
						value = (String) method.invoke(this, trade, callMethodName, legNum);
					}
				}
			} catch (Exception e) {
				CLog.ErrorPrintln("FieldValueFinder:TOPS rules config is incorrect for " + config);
			}
		}
		
		return value;
	}
	
	/**
	 * Find the field mapping (method type and name) which can be used to derive the field value
	 * 
	 * @param assetClass the asset class to search the field value in
	 * @param field the field to find the value for
	 * @return the mapping if one is found within the rules config
	 */
	private String lookupMapping(AssetClass assetClass, String field) {
		String config = null;
		
		// Mappings can only be null if loadConfig was passed null.
		if (mappings != null) {
			HashMap<String, String> assetMappings = mappings.get(assetClass.getKey());
			if (assetMappings != null) {
				config = assetMappings.get(field);
			}
		} else {
			CLog.ErrorPrintln("FieldValueFinder:TOPS rules to methods mappings have not been configured");
		}
		
		return config;
	}
	
	/**
	 * Configure defaults for each of the asset class field to method mappings.
	 */
	private void configureDefaults() {
		// The local map shadows the field and only becomes active through loadConfig at the end.
		HashMap<String, HashMap<String, String>> mappings = new HashMap<String, HashMap<String, String>>();
		
		HashMap<String, String> fxCrossMappings = new HashMap<String, String>();
		fxCrossMappings.put("Requires Action", "valueInDeal#RequiresAction");
		fxCrossMappings.put("Print Reason", "valueInDeal#PrintReason");
		fxCrossMappings.put("Origin", "valueInDeal#OriginOfDeal");
		// Deal-level fields come straight from the FX cross record, but currency, amount and
		// direction come from leg 0.
		fxCrossMappings.put("Currency", "valueInFXLeg0#DealtCurrency");
		fxCrossMappings.put("Local Currency", "valueInFXDeal#LocalCurrency");
		fxCrossMappings.put("Base Currency", "valueInFXDeal#BaseCurrency");
		fxCrossMappings.put("Terms Currency", "valueInFXDeal#TermsCurrency");
		fxCrossMappings.put("Amount", "valueInFXLeg0#DealtAmount");
		fxCrossMappings.put("Taker Buys Base", "valueInFXLeg0#TakerBuysBase");
		mappings.put("FX.CROSS", fxCrossMappings);
		
		HashMap<String, String> mmDepositMappings = new HashMap<String, String>();
		mmDepositMappings.put("Requires Action", "valueInDeal#RequiresAction");
		mmDepositMappings.put("Print Reason", "valueInDeal#PrintReason");
		mmDepositMappings.put("Origin", "valueInDeal#OriginOfDeal");
		mmDepositMappings.put("Currency", "valueInMMDeal#CCY");
		mmDepositMappings.put("Amount", "valueInMMLeg0#Amount");
		mappings.put("MM.DEPOSIT", mmDepositMappings);
		
		HashMap<String, String> fraMappings = new HashMap<String, String>();
		fraMappings.put("Requires Action", "valueInDeal#RequiresAction");
		fraMappings.put("Print Reason", "valueInDeal#PrintReason");
		fraMappings.put("Origin", "valueInDeal#OriginOfDeal");
		fraMappings.put("Currency", "valueInFRADeal#ccy1");
		fraMappings.put("Local Currency", "valueInFRADeal#localCcy");
		fraMappings.put("Is IMM", "valueInFRADeal#iMM");
		fraMappings.put("Basis", "valueInFRADeal#basis");
		mappings.put("TR.FRA", fraMappings);
		
		HashMap<String, String> fxOptionMappings = new HashMap<String, String>();
		fxOptionMappings.put("Requires Action", "valueInDeal#RequiresAction");
		fxOptionMappings.put("Print Reason", "valueInDeal#PrintReason");
		fxOptionMappings.put("Origin", "valueInDeal#OriginOfDeal");
		fxOptionMappings.put("Currency", "valueInFXODeal#Currency1");
		// For FX options "Currency" and "Base Currency" both read Currency1.
		fxOptionMappings.put("Base Currency", "valueInFXODeal#Currency1");
		fxOptionMappings.put("Terms Currency", "valueInFXODeal#Currency2");
		fxOptionMappings.put("Local Currency", "valueInFXODeal#LocalCurrency");
		fxOptionMappings.put("Price Convention", "valueInFXODeal#PriceConvention");
		mappings.put("FX.OPTIONS", fxOptionMappings);
		
		HashMap<String, String> irdvMappings = new HashMap<String, String>();
		irdvMappings.put("Requires Action", "valueInDeal#RequiresAction");
		irdvMappings.put("Print Reason", "valueInDeal#PrintReason");
		irdvMappings.put("Origin", "valueInDeal#OriginOfDeal");
		irdvMappings.put("Currency", "valueInIRDVDeal#LocalCurrency");
		irdvMappings.put("Maturity Date", "valueInIRDVLeg0#MaturityDate");
		irdvMappings.put("Maturity Date Type", "valueInIRDVLeg0#MaturityDateType");
		// Both keys share one map instance, so a change to either changes both.
		mappings.put("IRDV.REFINITIV", irdvMappings);
		mappings.put("IRDV", irdvMappings);
		
		HashMap<String, String> repoMappings = new HashMap<String, String>();
		repoMappings.put("Requires Action", "valueInDeal#RequiresAction");
		repoMappings.put("Print Reason", "valueInDeal#PrintReason");
		repoMappings.put("Origin", "valueInDeal#OriginOfDeal");
		mappings.put("REPO", repoMappings);
		
		HashMap<String, String> fiMappings = new HashMap<String, String>();
		fiMappings.put("Requires Action", "valueInDeal#RequiresAction");
		fiMappings.put("Print Reason", "valueInDeal#PrintReason");
		fiMappings.put("Origin", "valueInDeal#OriginOfDeal");
		mappings.put("FI", fiMappings);
		
		HashMap<String, String> genericMappings = new HashMap<String, String>();
		genericMappings.put("Requires Action", "valueInDeal#RequiresAction");
		genericMappings.put("Print Reason", "valueInDeal#PrintReason");
		genericMappings.put("Origin", "valueInDeal#OriginOfDeal");
		mappings.put("UNKNOWN", genericMappings);
		
		loadConfig(mappings);
	}
	
	/**
	 * Load the rule configuration into the finder
	 * 
	 * @param mappings the new mappings to use
	 */
	public void loadConfig(HashMap<String, HashMap<String, String>> mappings) {
		this.mappings = mappings;
	}
	
	/**
	 * Value in generic trade call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @return the value or null if there was an error
	 */
	public String valueInDeal(CUpdatableDealRecord trade, String method) {
		String value = null;
		
		try {
			// Only public no-argument getters can be found by name, including inherited ones.
			Method dealGet = CUpdatableDealRecord.class.getMethod(method);
			
			// Boolean results go through XmlHelper so they use the same text form as the XML.
			if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
				value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(trade)));
			} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
				value = (String) dealGet.invoke(trade);
			}  else {
				Object tmp = dealGet.invoke(trade);
				if (tmp != null) {
					value = tmp.toString();
				}
			}
		} catch (Exception e) {
			CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CUpdatableDealRecord");
		}
		return value;
	}
	
	/**
	 * Value in FX deal call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @return the value or null if there was an error
	 */
	public String valueInFXDeal(CUpdatableDealRecord trade, String method) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		// Each typed finder logs and returns null when the trade's instrument is of another type,
		// so a wrong asset-class mapping fails softly.
		if (instrument instanceof CFXCrossDealRecord) {
			CFXCrossDealRecord deal = (CFXCrossDealRecord) instrument;
			
			try {
				Method dealGet = CFXCrossDealRecord.class.getMethod(method);
				
				if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
					value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(deal)));
				} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
					value = (String) dealGet.invoke(deal);
				}
			} catch (Exception e) {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CFXCrossDealRecord");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an FX value from a non-FX trade");
		}
		return value;
	}
	
	/**
	 * Value in FX leg call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @param leg the leg number to get the value in
	 * @return the value or null if there was an error
	 */
	public String valueInFXLeg(CUpdatableDealRecord trade, String method, int leg) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof CFXCrossDealRecord) {
			CFXCrossDealRecord deal = (CFXCrossDealRecord) instrument;
			// A null leg from LegWithNum is treated as "leg does not exist" and logged.
			CFXCrossLegRecord legRecord = deal.LegWithNum(leg);
			
			if (legRecord != null) {
				try {
					Method dealGet = CFXCrossLegRecord.class.getMethod(method);
					
					if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
						value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(legRecord)));
					} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
						value = (String) dealGet.invoke(legRecord);
					}
				} catch (Exception e) {
					CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CFXCrossLegRecord");
				}
			} else {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CFXCrossLegRecord as leg " + leg + " does not exist");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an FX value from a non-FX trade");
		}
		return value;
	}
	
	/**
	 * Value in FRA deal call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @return the value or null if there was an error
	 */
	public String valueInFRADeal(CUpdatableDealRecord trade, String method) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof FRADealRecord) {
			FRADealRecord deal = (FRADealRecord) instrument;
			
			try {
				Method dealGet = FRADealRecord.class.getMethod(method);
				
				if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
					value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(deal)));
				} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
					value = (String) dealGet.invoke(deal);
				} else if (FRABasisType.class.isAssignableFrom(dealGet.getReturnType())) {
					// If the getter returns a null basis, toString throws and the failure is
					// logged as an unable-to-call error.
					value = ((FRABasisType) dealGet.invoke(deal)).toString();
				}
			} catch (Exception e) {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the FRADealRecord");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an FRA value from a non-FRA trade");
		}
		return value;
	}
	
	/**
	 * Value in MM deal call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @return the value or null if there was an error
	 */
	public String valueInMMDeal(CUpdatableDealRecord trade, String method) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof CMMDealRecord) {
			CMMDealRecord deal = (CMMDealRecord) instrument;
			
			try {
				Method dealGet = CMMDealRecord.class.getMethod(method);
				
				if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
					value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(deal)));
				} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
					value = (String) dealGet.invoke(deal);
				}
			} catch (Exception e) {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CMMDealRecord");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an MM value from a non-MM trade");
		}
		return value;
	}
	
	/**
	 * Value in MM leg call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @param leg the leg number to get the value in
	 * @return the value or null if there was an error
	 */
	public String valueInMMLeg(CUpdatableDealRecord trade, String method, int leg) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof CMMDealRecord) {
			CMMDealRecord deal = (CMMDealRecord) instrument;
			CMMLegRecord legRecord = deal.LegWithNum(leg);
			
			if (legRecord != null) {
				try {
					Method dealGet = CMMLegRecord.class.getMethod(method);
					
					if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
						value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(legRecord)));
					} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
						value = (String) dealGet.invoke(legRecord);
					}
				} catch (Exception e) {
					CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CMMLegRecord");
				}
			} else {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CMMLegRecord as leg " + leg + " does not exist");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an MM value from a non-MM trade");
		}
		return value;
	}
	
	/**
	 * Value in FXO deal call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @return the value or null if there was an error
	 */
	public String valueInFXODeal(CUpdatableDealRecord trade, String method) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof CFXDerivativeDealRecord) {
			CFXDerivativeDealRecord deal = (CFXDerivativeDealRecord) instrument;
			
			try {
				Method dealGet = CFXDerivativeDealRecord.class.getMethod(method);
				
				if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
					value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(deal)));
				} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
					value = (String) dealGet.invoke(deal);
				} else if (FXDerivativePriceConvention.class.isAssignableFrom(dealGet.getReturnType())) {
					// If the getter returns a null convention, toString throws and the failure is
					// logged as an unable-to-call error.
					value = ((FXDerivativePriceConvention) dealGet.invoke(deal)).toString();
				}
			} catch (Exception e) {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CFXDerivativeDealRecord");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an FXO value from a non-FXO trade");
		}
		return value;
	}
	
	/**
	 * Value in IRDV deal call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @return the value or null if there was an error
	 */
	public String valueInIRDVDeal(CUpdatableDealRecord trade, String method) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof CIRDVDealRecord) {
			CIRDVDealRecord deal = (CIRDVDealRecord) instrument;
			
			try {
				Method dealGet = CIRDVDealRecord.class.getMethod(method);
				
				if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
					value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(deal)));
				} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
					value = (String) dealGet.invoke(deal);
				} 
			} catch (Exception e) {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CIRDVDealRecord");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an IRDV value from a non-IRDV trade");
		}
		return value;
	}
	
	/**
	 * Value in IRDV leg call
	 * 
	 * @param trade the trade to get the value from
	 * @param method the method to call to get the value
	 * @param leg the leg number to get the value in
	 * @return the value or null if there was an error
	 */
	public String valueInIRDVLeg(CUpdatableDealRecord trade, String method, int leg) {
		CInstrumentDealRecord instrument = trade.InstrumentDealRecord();
		String value = null;
		
		if (instrument instanceof CIRDVDealRecord) {
			CIRDVDealRecord deal = (CIRDVDealRecord) instrument;
			CIRDVLegRecord legRecord = deal.LegWithNum(leg);
			
			if (legRecord != null) {
				try {
					Method dealGet = CIRDVLegRecord.class.getMethod(method);
					
					if (Boolean.class.isAssignableFrom(dealGet.getReturnType())) {
						value = XmlHelper.booleanToString(((Boolean) dealGet.invoke(legRecord)));
					} else if (String.class.isAssignableFrom(dealGet.getReturnType())) {
						value = (String) dealGet.invoke(legRecord);
					}
				} catch (Exception e) {
					CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CIRDVLegRecord");
				}
			} else {
				CLog.ErrorPrintln("FieldValueFinder:Unable to call " + method + " on the CIRDVLegRecord as leg " + leg + " does not exist");
			}	
		} else {
			CLog.ErrorPrintln("FieldValueFinder:Trying to get an IRDV value from a non-IRDV trade");
		}
		return value;
	}
}
