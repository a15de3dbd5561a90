/*
 * Defines a fixed set of constants, each holding one string key that names a field to test in a
 * query condition, such as "deal::status" or "archived_persistent_orders::ccy1". Most keys start
 * with "deal::", and the rest start with "signed_deal::", "archived_persistent_orders::",
 * "groups::" or "users::", or are the bare "conversation_id". A caller picks a constant and gets
 * its key back through the instance or static toString. Parse goes the other way, from a key
 * string to the constant whose key equals it. Because the constructor is private, the constants
 * declared here are the only instances, so Parse hands back the same objects and callers can
 * compare results with ==.
 */
package com.ixdefen.lbn.spi.record.query;

/**
 * The class is final and its constructor is private, so no subclass or outside code can add
 * instances. The set of conditions is exactly the static fields below, created once when the class
 * is initialised. The class does not override equals or hashCode, so two references are equal only
 * when they are the same constant. That works because each constant exists once and Parse returns
 * that same instance rather than a new one.
 */
public final class CQueryConditionField
{
	/**
	 * Keys are plain strings made of segments joined by "::". Some keys also contain "#" markers
	 * or bracketed parts such as "[*]" or "[0]". Nothing here splits or interprets those parts.
	 * The whole string is stored as given and compared in full, character by character, so every
	 * separator and marker must be reproduced exactly by whoever builds or parses a key. This key
	 * has three segments: "deal", "regulatory" and "confirm_time".
	 */
	public static final CQueryConditionField DEAL_REGULATORY_CONFIRM_TIME							= new CQueryConditionField("deal::regulatory::confirm_time");
	public static final CQueryConditionField DEAL_CLARING_ID										= new CQueryConditionField("deal::clearing::id");
	/**
	 * The key "deal::match_id" does not repeat the constant name. Parse("deal::match_id") yields
	 * DEAL_MATCHING_ID, and Parse("deal::matching_id") yields null.
	 */
	public static final CQueryConditionField DEAL_MATCHING_ID										= new CQueryConditionField("deal::match_id");
	public static final CQueryConditionField DEAL_STATUS											= new CQueryConditionField("deal::status");
	public static final CQueryConditionField DEAL_STATE												= new CQueryConditionField("deal::state");
	/**
	 * This key ends in a trailing "#", and so does the key for DEAL_ROLE below. Because matching
	 * is exact, Parse("deal::instrument#") returns DEAL_INSTRUMENT, while
	 * Parse("deal::instrument") without the marker matches no branch and returns null.
	 */
	public static final CQueryConditionField DEAL_INSTRUMENT										= new CQueryConditionField("deal::instrument#");
	public static final CQueryConditionField DEAL_ROLE												= new CQueryConditionField("deal::role#");
	public static final CQueryConditionField DEAL_GID_ID											= new CQueryConditionField("deal::gid_id");
	/**
	 * The key "deal::submit_id" is unrelated in spelling to the constant name DEAL_GTMS_ID. Code
	 * that sees the string must look it up through Parse, not by guessing from the name.
	 * Parse("deal::submit_id") returns this constant.
	 */
	public static final CQueryConditionField DEAL_GTMS_ID											= new CQueryConditionField("deal::submit_id");
	public static final CQueryConditionField DEAL_MRFQ_ID											= new CQueryConditionField("deal::mrfq_id");
	public static final CQueryConditionField DEAL_STRATEGY_ID										= new CQueryConditionField("deal::strategy_id");
	/**
	 * The deal date, time and datetime keys differ only in their last segment, and each parses
	 * only to its own constant. "deal::deal_date" gives DEAL_DEAL_DATE, while
	 * "deal::deal_datetime" gives DEAL_DEAL_DATETIME, because equals compares the whole string and
	 * not a prefix.
	 */
	public static final CQueryConditionField DEAL_DEAL_DATE											= new CQueryConditionField("deal::deal_date");
	public static final CQueryConditionField DEAL_DEAL_TIME											= new CQueryConditionField("deal::deal_time");
	public static final CQueryConditionField DEAL_DEAL_DATETIME										= new CQueryConditionField("deal::deal_datetime");
	public static final CQueryConditionField DEAL_MAKER_ID											= new CQueryConditionField("deal::maker_id");
	public static final CQueryConditionField DEAL_MAKER_NAME										= new CQueryConditionField("deal::maker_name");
	public static final CQueryConditionField DEAL_MAKER_FULL_NAME									= new CQueryConditionField("deal::maker_full_name");

	/**
	 * The maker group keys follow the same "deal::maker_..." pattern as the maker keys above and
	 * the taker group keys further down. Each is a separate string, so adding a group field means
	 * adding a new constant and not changing an existing key.
	 */
	public static final CQueryConditionField DEAL_MAKER_GROUP_ID									= new CQueryConditionField("deal::maker_group_id");
	public static final CQueryConditionField DEAL_MAKER_GROUP_NAME									= new CQueryConditionField("deal::maker_group_name");
	public static final CQueryConditionField DEAL_MAKER_GROUP_FULL_NAME								= new CQueryConditionField("deal::maker_group_full_name");

	public static final CQueryConditionField DEAL_MAKER_LBN_ID										= new CQueryConditionField("deal::maker_lbn_id");
	
	/**
	 * The maker order confirmation and reference keys have taker counterparts declared lower down.
	 * Parse tests all four, but in the order taker first and then maker. That order only changes
	 * how many comparisons run, since the keys are distinct.
	 */
	public static final CQueryConditionField DEAL_MAKER_ORDER_CONFIRMATION							= new CQueryConditionField("deal::maker_order_confirmation");
	public static final CQueryConditionField DEAL_MAKER_ORDER_REFERENCE								= new CQueryConditionField("deal::maker_order_reference");
	
	/**
	 * The two parent keys differ only in the "#parent" suffix. "deal::parent#parent" parses to
	 * DEAL_PARENT_TRADE_GID_ID, and "deal::parent" parses to
	 * DEAL_PARENT_TRADE_GID_ID_NO_ATTRIBUTES. Stripping or adding the suffix therefore switches
	 * which constant the caller gets.
	 */
	public static final CQueryConditionField DEAL_PARENT_TRADE_GID_ID								= new CQueryConditionField("deal::parent#parent");
	public static final CQueryConditionField DEAL_PARENT_TRADE_GID_ID_NO_ATTRIBUTES					= new CQueryConditionField("deal::parent");
	/**
	 * The leg and requirement keys keep the "deal::parent" base but add "#leg_id#" or "#req_id#",
	 * each with a trailing "#". Neither is equal to the two parent keys above, so all four parse
	 * to separate constants.
	 */
	public static final CQueryConditionField DEAL_PARENT_TRADE_LEG_ID								= new CQueryConditionField("deal::parent#leg_id#");
	public static final CQueryConditionField DEAL_PARENT_TRADE_REQUIREMENT_ID						= new CQueryConditionField("deal::parent#req_id#");
	
	/**
	 * The top-parent keys use the same pairing as the parent keys. "deal::top_parent#top_parent"
	 * is the attributed form and "deal::top_parent" the bare one, each mapped by Parse to its own
	 * constant.
	 */
	public static final CQueryConditionField DEAL_TOP_PARENT_TRADE_GID_ID							= new CQueryConditionField("deal::top_parent#top_parent");
	public static final CQueryConditionField DEAL_TOP_PARENT_TRADE_GID_ID_NO_ATTRIBUTES				= new CQueryConditionField("deal::top_parent");
	
	/**
	 * The SFN top-parent key has only the bare "deal::sfn_top_parent" form. No "#" variant is
	 * declared, so a string with a suffix on this key parses to null.
	 */
	public static final CQueryConditionField DEAL_SFN_TOP_PARENT_TRADE_GID_ID						= new CQueryConditionField("deal::sfn_top_parent");
	
	public static final CQueryConditionField DEAL_PROXY_NAME										= new CQueryConditionField("deal::proxy_name");
	
	/**
	 * The key "deal::version#version" shares the "deal::version#" start with DEAL_VERSION_TYPE's
	 * "deal::version#type#". Parse compares full strings, so the shared start never causes one to
	 * be returned for the other. It also differs from SIGNED_DEAL_SERIAL_NUMBER's
	 * "signed_deal::version".
	 */
	public static final CQueryConditionField DEAL_SERIAL_NUMBER										= new CQueryConditionField("deal::version#version");
	public static final CQueryConditionField DEAL_VERSION_TYPE										= new CQueryConditionField("deal::version#type#");
	public static final CQueryConditionField DEAL_TAKER_ID											= new CQueryConditionField("deal::taker_id");
	public static final CQueryConditionField DEAL_TAKER_NAME										= new CQueryConditionField("deal::taker_name");
	public static final CQueryConditionField DEAL_TAKER_FULL_NAME									= new CQueryConditionField("deal::taker_full_name");
	
	public static final CQueryConditionField DEAL_TAKER_GROUP_ID									= new CQueryConditionField("deal::taker_group_id");
	public static final CQueryConditionField DEAL_TAKER_GROUP_NAME									= new CQueryConditionField("deal::taker_group_name");
	public static final CQueryConditionField DEAL_TAKER_GROUP_FULL_NAME								= new CQueryConditionField("deal::taker_group_full_name");
	
	public static final CQueryConditionField DEAL_TAKER_LBN_ID										= new CQueryConditionField("deal::taker_lbn_id");
	public static final CQueryConditionField DEAL_TAKER_ORDER_CONFIRMATION							= new CQueryConditionField("deal::taker_order_confirmation");
	public static final CQueryConditionField DEAL_TAKER_ORDER_REFERENCE								= new CQueryConditionField("deal::taker_order_reference");
	public static final CQueryConditionField DEAL_MARKUP_COMPLETE									= new CQueryConditionField("deal::markup_complete");
	/**
	 * The last-modified key repeats its segment name after "#", giving
	 * "deal::last_modified#last_modified". The bare "deal::last_modified" is not declared and
	 * parses to null.
	 */
	public static final CQueryConditionField DEAL_LAST_MODIFIED										= new CQueryConditionField("deal::last_modified#last_modified");
	public static final CQueryConditionField DEAL_EXECUTION_TYPE									= new CQueryConditionField("deal::execution_type");
	/**
	 * DEAL_IS_PARENT has the plain key "deal::is_parent", with no "#" form. It is a separate
	 * string from the parent trade keys above even though the names look related.
	 */
	public static final CQueryConditionField DEAL_IS_PARENT											= new CQueryConditionField("deal::is_parent");
	public static final CQueryConditionField DEAL_ORDER_BATCH_ID									= new CQueryConditionField("deal::order_batch_id");
	public static final CQueryConditionField DEAL_ORDER_BATCH_COUNT									= new CQueryConditionField("deal::order_batch_count");
	public static final CQueryConditionField DEAL_AUTOTRADABLE										= new CQueryConditionField("deal::autotradable");
	public static final CQueryConditionField DEAL_IN_COMPETITION									= new CQueryConditionField("deal::in_competition");
	public static final CQueryConditionField DEAL_NON_NEGOTIATED									= new CQueryConditionField("deal::non_negotiated");
	public static final CQueryConditionField DEAL_MANUAL											= new CQueryConditionField("deal::manual");
	public static final CQueryConditionField DEAL_DEAL_DAY											= new CQueryConditionField("deal::deal_day");
	public static final CQueryConditionField DEAL_TRADE_DATE										= new CQueryConditionField("deal::trade_date");
	public static final CQueryConditionField DEAL_TRADE_TIME										= new CQueryConditionField("deal::trade_time");
	public static final CQueryConditionField DEAL_DEAL_ID											= new CQueryConditionField("deal::deal_id");
	public static final CQueryConditionField DEAL_PORTFOLIO_ID										= new CQueryConditionField("deal::portfolio_id");
	public static final CQueryConditionField DEAL_SOURCE_ID											= new CQueryConditionField("deal::source_id");
	public static final CQueryConditionField DEAL_SOURCE_OF_DATA									= new CQueryConditionField("deal::source_of_data");
	public static final CQueryConditionField DEAL_EXECUTION_STYLE									= new CQueryConditionField("deal::execution_style");
	public static final CQueryConditionField DEAL_METS_ID											= new CQueryConditionField("deal::mets_id");
	public static final CQueryConditionField DEAL_MAKER_INSTITUTION									= new CQueryConditionField("deal::maker_institution");
	public static final CQueryConditionField DEAL_MAKER_LOCATION									= new CQueryConditionField("deal::maker_location");
	public static final CQueryConditionField DEAL_MAKER_CUSTOM										= new CQueryConditionField("deal::maker_custom");
	public static final CQueryConditionField DEAL_MAKER_LOG_RECORD									= new CQueryConditionField("deal::maker_log_record");
	public static final CQueryConditionField DEAL_PMS_ID											= new CQueryConditionField("deal::pms_id");
	public static final CQueryConditionField DEAL_TAKER_EMAIL										= new CQueryConditionField("deal::taker_email");
	public static final CQueryConditionField DEAL_TAKER_INSTITUTION									= new CQueryConditionField("deal::taker_institution");
	public static final CQueryConditionField DEAL_TAKER_LOCATION									= new CQueryConditionField("deal::taker_location");
	public static final CQueryConditionField DEAL_TAKER_CUSTOM										= new CQueryConditionField("deal::taker_custom");
	public static final CQueryConditionField DEAL_TAKER_LOG_RECORD									= new CQueryConditionField("deal::taker_log_record");
	public static final CQueryConditionField DEAL_TAKER_MEMO										= new CQueryConditionField("deal::taker_memo");
	public static final CQueryConditionField DEAL_MMETS_ID											= new CQueryConditionField("deal::mmets_id");
	public static final CQueryConditionField DEAL_MARKET_MAKER_NAME									= new CQueryConditionField("deal::market_maker_name");
	public static final CQueryConditionField DEAL_MARKET_MAKER_GROUP_NAME							= new CQueryConditionField("deal::market_maker_group_name");
	public static final CQueryConditionField DEAL_MARKET_MAKER_INSTITUTION							= new CQueryConditionField("deal::market_maker_institution");
	public static final CQueryConditionField DEAL_MARKET_MAKER_ORDER_REFERENCE						= new CQueryConditionField("deal::market_maker_order_reference");
	public static final CQueryConditionField DEAL_MARKET_MAKER_ORDER_CONFIRMATION					= new CQueryConditionField("deal::market_maker_order_confirmation");
	public static final CQueryConditionField DEAL_PROXY_FULL_NAME									= new CQueryConditionField("deal::proxy_full_name");
	public static final CQueryConditionField DEAL_PROXY_ID											= new CQueryConditionField("deal::proxy_id");
	public static final CQueryConditionField DEAL_PROXY_GROUP_NAME									= new CQueryConditionField("deal::proxy_group_name");
	public static final CQueryConditionField DEAL_PROXY_GROUP_FULL_NAME								= new CQueryConditionField("deal::proxy_group_full_name");
	public static final CQueryConditionField DEAL_PROXY_GROUP_ID									= new CQueryConditionField("deal::proxy_group_id");
	public static final CQueryConditionField DEAL_PROXY_INSTITUTION									= new CQueryConditionField("deal::proxy_institution");
	public static final CQueryConditionField DEAL_ORIGINATING_TAKER_NAME							= new CQueryConditionField("deal::originating_taker_name");
	public static final CQueryConditionField DEAL_ORIGINATING_TAKER_GROUP							= new CQueryConditionField("deal::originating_taker_group");
	/**
	 * This key is abbreviated, "deal::orig_taker_group_ext_ref_id", while the neighbouring
	 * originating keys spell out "originating_". Parse matches only the abbreviated spelling.
	 */
	public static final CQueryConditionField DEAL_ORIGINATING_TAKER_GROUP_EXTERNAL_REF_ID			= new CQueryConditionField("deal::orig_taker_group_ext_ref_id");
	public static final CQueryConditionField DEAL_ORIGINATING_PROXY_NAME							= new CQueryConditionField("deal::originating_proxy_name");
	public static final CQueryConditionField DEAL_ORIGINATING_PROXY_GROUP							= new CQueryConditionField("deal::originating_proxy_group");
	public static final CQueryConditionField DEAL_ORDER_CANCELLED_BY_NAME							= new CQueryConditionField("deal::order_cancelled_by_name");
	public static final CQueryConditionField DEAL_ORDER_CANCELLED_BY_ID								= new CQueryConditionField("deal::order_cancelled_by_id");
	/**
	 * The key "deal::tickettype" has no underscore between its words. So
	 * Parse("deal::ticket_type") returns null, while Parse("deal::tickettype") returns
	 * DEAL_TICKET_TYPE.
	 */
	public static final CQueryConditionField DEAL_TICKET_TYPE										= new CQueryConditionField("deal::tickettype");
	public static final CQueryConditionField DEAL_PAYMENT_METHOD									= new CQueryConditionField("deal::payment_method");
	public static final CQueryConditionField DEAL_REQUIRES_CREDIT_UTILISATION_UPDATE				= new CQueryConditionField("deal::requires_credit_utilisation_update");
	public static final CQueryConditionField DEAL_REQUIRES_PUBLISHING								= new CQueryConditionField("deal::requires_publishing");
	public static final CQueryConditionField DEAL_CAPTURED_BY										= new CQueryConditionField("deal::captured_by");
	public static final CQueryConditionField DEAL_PRIVATE											= new CQueryConditionField("deal::private");
	/**
	 * The risk and credit currency keys use the short forms "risk_ccy" and "credit_ccy". Callers
	 * passing strings must use these spellings, not the longer words in the constant names.
	 */
	public static final CQueryConditionField DEAL_RISK_CURRENCY										= new CQueryConditionField("deal::risk_ccy");
	public static final CQueryConditionField DEAL_CREDIT_CURRENCY									= new CQueryConditionField("deal::credit_ccy");
	public static final CQueryConditionField DEAL_GOOD_FROM											= new CQueryConditionField("deal::good_from");
	public static final CQueryConditionField DEAL_GOOD_TILL											= new CQueryConditionField("deal::good_till");
	public static final CQueryConditionField DEAL_GFT_LOCATION										= new CQueryConditionField("deal::gft_location");
	public static final CQueryConditionField DEAL_TIMED_OUT											= new CQueryConditionField("deal::timed_out");
	public static final CQueryConditionField DEAL_ON_FILLED											= new CQueryConditionField("deal::on_filled");
	public static final CQueryConditionField DEAL_OCO_PARTNER										= new CQueryConditionField("deal::oco_partner");
	/**
	 * The parent submit id key repeats its segment after "#", giving
	 * "deal::parent_submit_id#parent_submit_id". It has no bare form, unlike the parent trade keys
	 * above.
	 */
	public static final CQueryConditionField DEAL_PARENT_TRADE_SUBMIT_ID							= new CQueryConditionField("deal::parent_submit_id#parent_submit_id");
	public static final CQueryConditionField DEAL_PARENT_MAKER_ORDER_REFERENCE						= new CQueryConditionField("deal::parent_maker_order_reference");
	public static final CQueryConditionField DEAL_PARENT_TAKER_ORDER_REFERENCE						= new CQueryConditionField("deal::parent_taker_order_reference");
	public static final CQueryConditionField DEAL_PARENT_DEAL_DATE									= new CQueryConditionField("deal::parent_deal_date");
	public static final CQueryConditionField DEAL_PARENT_DEAL_TIME									= new CQueryConditionField("deal::parent_deal_time");
	public static final CQueryConditionField DEAL_UNREGISTERED_TAKER_ID								= new CQueryConditionField("deal::unregistered_taker_id");
	public static final CQueryConditionField DEAL_UNREGISTERED_TAKER_NAME							= new CQueryConditionField("deal::unregistered_taker_name");
	public static final CQueryConditionField DEAL_ONE_CLICK_ACTION									= new CQueryConditionField("deal::one_click_action");
	/**
	 * The back-to-back keys are "deal::b2b" and "deal::b2b_req". The constant names are longer
	 * than the stored strings, and only the stored strings are what toString returns and Parse
	 * accepts.
	 */
	public static final CQueryConditionField DEAL_BACK_TO_BACK										= new CQueryConditionField("deal::b2b");
	public static final CQueryConditionField DEAL_BACK_TO_BACK_REQ									= new CQueryConditionField("deal::b2b_req");
	public static final CQueryConditionField DEAL_OUTSOURCED										= new CQueryConditionField("deal::outsourced");
	
	public static final CQueryConditionField DEAL_MAKER_LEGAL_MEMO									= new CQueryConditionField("deal::maker_legal_memo");
	public static final CQueryConditionField DEAL_MAKER_LEGAL_FULL_NAME								= new CQueryConditionField("deal::maker_legal_full_name");
	public static final CQueryConditionField DEAL_MAKER_TELEPHONE									= new CQueryConditionField("deal::maker_telephone");
	public static final CQueryConditionField DEAL_MAKER_FAX											= new CQueryConditionField("deal::maker_fax");
	public static final CQueryConditionField DEAL_MAKER_GROUP_SHORT_NAME							= new CQueryConditionField("deal::maker_group_short_name");
	public static final CQueryConditionField DEAL_MAKER_GROUP_COUNTERPARTY_ID						= new CQueryConditionField("deal::maker_group_counterparty_id");
	public static final CQueryConditionField DEAL_MAKER_GROUP_EXTERNAL_REF_ID						= new CQueryConditionField("deal::maker_group_external_ref_id");
	public static final CQueryConditionField DEAL_MAKER_GROUP_CONTACT_NAME							= new CQueryConditionField("deal::maker_group_contact_name");
	
	public static final CQueryConditionField DEAL_TAKER_LEGAL_MEMO									= new CQueryConditionField("deal::taker_legal_memo");
	public static final CQueryConditionField DEAL_TAKER_LEGAL_FULL_NAME								= new CQueryConditionField("deal::taker_legal_full_name");
	public static final CQueryConditionField DEAL_TAKER_TELEPHONE									= new CQueryConditionField("deal::taker_telephone");
	public static final CQueryConditionField DEAL_TAKER_FAX											= new CQueryConditionField("deal::taker_fax");
	public static final CQueryConditionField DEAL_TAKER_GROUP_SHORT_NAME							= new CQueryConditionField("deal::taker_group_short_name");
	public static final CQueryConditionField DEAL_TAKER_GROUP_COUNTERPARTY_ID						= new CQueryConditionField("deal::taker_group_counterparty_id");
	public static final CQueryConditionField DEAL_TAKER_GROUP_EXTERNAL_REF_ID						= new CQueryConditionField("deal::taker_group_external_ref_id");
	public static final CQueryConditionField DEAL_TAKER_GROUP_CONTACT_NAME							= new CQueryConditionField("deal::taker_group_contact_name");
	public static final CQueryConditionField DEAL_FEED_SOURCE_ID									= new CQueryConditionField("deal::feed_source_id");
	public static final CQueryConditionField DEAL_MULTI_ID											= new CQueryConditionField("deal::multi_id");
	public static final CQueryConditionField DEAL_MAKER_STP_FLAG									= new CQueryConditionField("deal::maker_stp_flag");
	public static final CQueryConditionField DEAL_TAKER_STP_FLAG									= new CQueryConditionField("deal::taker_stp_flag");
	
	/**
	 * The "[*]" inside these keys is stored and compared as literal characters.
	 * Parse("deal::lbn_confirmations::confirmation[*]::confirmation") returns
	 * DEAL_LBN_CONFIRMATION. A string with a concrete index in place of "*", such as
	 * "confirmation[0]", matches nothing and returns null. The three argument keys end in "#".
	 */
	public static final CQueryConditionField DEAL_LBN_CONFIRMATION									= new CQueryConditionField("deal::lbn_confirmations::confirmation[*]::confirmation");
	public static final CQueryConditionField DEAL_LBN_CONFIRMATION_ARG1								= new CQueryConditionField("deal::lbn_confirmations::confirmation[*]::arg1#");
	public static final CQueryConditionField DEAL_LBN_CONFIRMATION_ARG2								= new CQueryConditionField("deal::lbn_confirmations::confirmation[*]::arg2#");
	public static final CQueryConditionField DEAL_LBN_CONFIRMATION_ARG3								= new CQueryConditionField("deal::lbn_confirmations::confirmation[*]::arg3#");
	
	
	/**
	 * These two keys carry fixed indices "[0]" and "[1]" instead of "[*]", and each index is its
	 * own constant. A string with "[2]" or "[*]" at that spot equals neither key, so Parse returns
	 * null for it.
	 */
	public static final CQueryConditionField DEAL_ORDER_PRIVATE_DATA_0_USER_FIELD_0					= new CQueryConditionField("deal::order_private_data[0]::user_field_0::user_field_0");
	public static final CQueryConditionField DEAL_ORDER_PRIVATE_DATA_1_USER_FIELD_0					= new CQueryConditionField("deal::order_private_data[1]::user_field_0::user_field_0");
	
	public static final CQueryConditionField DEAL_ALLOCATION_TYPE									= new CQueryConditionField("deal::allocation_type");
	/**
	 * "deal::clearing::src_id" and DEAL_CLARING_ID's "deal::clearing::id" share the
	 * "deal::clearing::" start. They are still two different strings and each parses to its own
	 * constant.
	 */
	public static final CQueryConditionField DEAL_CLEARING_SRC_ID									= new CQueryConditionField("deal::clearing::src_id");
	
	/**
	 * The type key here uses "#" directly after the segment, "deal::fx_cross_deal#type#". The
	 * currency keys below use "::" after the same segment instead. The two forms are different
	 * strings, so "deal::fx_cross_deal::type#" does not parse to DEAL_FX_DEAL_TYPE.
	 */
	public static final CQueryConditionField DEAL_FX_DEAL_TYPE										= new CQueryConditionField("deal::fx_cross_deal#type#");
	public static final CQueryConditionField DEAL_FX_DEAL_BASE_CCY									= new CQueryConditionField("deal::fx_cross_deal::ccy1");
	public static final CQueryConditionField DEAL_FX_DEAL_TERMS_CCY									= new CQueryConditionField("deal::fx_cross_deal::ccy2");
	public static final CQueryConditionField DEAL_FX_DEAL_DEALT_CCY									= new CQueryConditionField("deal::fx_cross_deal::dealt_ccy");
	/**
	 * The leg keys nest "leg[*]" under "deal::fx_cross_deal". Some of them carry "#" forms, such
	 * as "value_date#value_date", next to a "::" path such as "value_date::type#". Parse
	 * recognises these two forms as separate keys.
	 */
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_TYPE									= new CQueryConditionField("deal::fx_cross_deal::leg[*]::type#");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_VALUE_DATE							= new CQueryConditionField("deal::fx_cross_deal::leg[*]::value_date#value_date");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_VALUE_DATE_TYPE						= new CQueryConditionField("deal::fx_cross_deal::leg[*]::value_date::type#");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_TAKER_BUYS_BASE						= new CQueryConditionField("deal::fx_cross_deal::leg[*]::taker_buys_base#");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_DEALT_AMOUNT							= new CQueryConditionField("deal::fx_cross_deal::leg[*]::dealt_amount");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_CONTRA_AMOUNT							= new CQueryConditionField("deal::fx_cross_deal::leg[*]::contra_amount");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_QUOTE_SPOT							= new CQueryConditionField("deal::fx_cross_deal::leg[*]::quote::spot");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_QUOTE_ALL_IN							= new CQueryConditionField("deal::fx_cross_deal::leg[*]::quote::all_in");
	/**
	 * The requirement keys nest "requirement[*]" inside "leg[*]", so they contain two literal
	 * "[*]" groups. Each key is compared whole, with both groups and the final segment included.
	 */
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION		= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::maker_confirmation");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::maker_reference");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION		= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::taker_confirmation");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::taker_reference");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::cancelled_by_name");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_CANCEL					= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::cancel");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_BUYS_BASE			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::taker_buys_base#");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT				= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::taker_account");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_DEALT_AMOUNT				= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::dealt_amount");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_REQUIREMENT_CONTRA_AMOUNT				= new CQueryConditionField("deal::fx_cross_deal::leg[*]::requirement[*]::contra_amount");
	/**
	 * The split value date keys differ in their "#" segments: "#base#base", "#base#day#",
	 * "#terms#terms" and "#terms#day#". The date and day forms of the same side are different
	 * strings and must be kept apart by exact spelling.
	 */
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_SPLIT_VALUE_DATE_BASE_DATE			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::split_value_date#base#base");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_SPLIT_VALUE_DATE_BASE_DAY				= new CQueryConditionField("deal::fx_cross_deal::leg[*]::split_value_date#base#day#");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_SPLIT_VALUE_DATE_TERMS_DATE			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::split_value_date#terms#terms");
	public static final CQueryConditionField DEAL_FX_DEAL_LEG_SPLIT_VALUE_DATE_TERMS_DAY			= new CQueryConditionField("deal::fx_cross_deal::leg[*]::split_value_date#terms#day#");
	
	/**
	 * The mm_deal keys mirror the fx_cross_deal leg and requirement layout under the
	 * "deal::mm_deal" path. They use "taker_borrows#" where the FX keys use "taker_buys_base#".
	 */
	public static final CQueryConditionField DEAL_MM_DEAL_CCY										= new CQueryConditionField("deal::mm_deal::ccy");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_TAKER_BORROWS							= new CQueryConditionField("deal::mm_deal::leg[*]::taker_borrows#");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_VALUE_DATE							= new CQueryConditionField("deal::mm_deal::leg[*]::value_date#value_date");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_MATURITY_DATE							= new CQueryConditionField("deal::mm_deal::leg[*]::maturity_date#maturity_date");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_AMOUNT								= new CQueryConditionField("deal::mm_deal::leg[*]::amount");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_QUOTE_ALL_IN							= new CQueryConditionField("deal::mm_deal::leg[*]::quote::all_in");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION		= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::maker_confirmation");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE			= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::maker_reference");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION		= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::taker_confirmation");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE			= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::taker_reference");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_BORROWS				= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::taker_borrows#");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT				= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::taker_account");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME			= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::cancelled_by_name");
	public static final CQueryConditionField DEAL_MM_DEAL_LEG_REQUIREMENT_CANCEL					= new CQueryConditionField("deal::mm_deal::leg[*]::requirement[*]::cancel");
	/**
	 * The two irs_deal keys sit under "deal::irs_deal" and have plain segments with no "#" or
	 * index parts.
	 */
	public static final CQueryConditionField DEAL_IRS_DEAL_CONTRACT_STATE							= new CQueryConditionField("deal::irs_deal::contract_state");
	public static final CQueryConditionField DEAL_IRS_DEAL_CONTRACT_VERSION							= new CQueryConditionField("deal::irs_deal::contract_version");
	

	/**
	 * The MiFID keys are built only from "#" markers after "deal::mifid", for example
	 * "deal::mifid#publication#datetime#". Each ends in "#", and only that exact form parses.
	 */
	public static final CQueryConditionField DEAL_MIFID_PUBLICATION_DATETIME						= new CQueryConditionField("deal::mifid#publication#datetime#");
	public static final CQueryConditionField DEAL_MIFID_PUBLICATION_REFERENCE						= new CQueryConditionField("deal::mifid#publication#ref#");
	
	/**
	 * This key has no "deal::" or other prefix; it is just "conversation_id". So
	 * Parse("deal::conversation_id") returns null, while Parse("conversation_id") returns this
	 * constant.
	 */
	public static final CQueryConditionField CONVERSATION_ID										= new CQueryConditionField("conversation_id");

	/**
	 * The signed deal keys use the "signed_deal::" prefix. SIGNED_DEAL_SERIAL_NUMBER is
	 * "signed_deal::version" without the "#version" suffix that DEAL_SERIAL_NUMBER carries.
	 * Neither key equals its deal counterpart, so each parses to its own constant.
	 */
	public static final CQueryConditionField SIGNED_DEAL_GID_ID										= new CQueryConditionField("signed_deal::gid_id");
	public static final CQueryConditionField SIGNED_DEAL_SERIAL_NUMBER								= new CQueryConditionField("signed_deal::version");
	
	/**
	 * The archived persistent order keys use the "archived_persistent_orders::" prefix and
	 * otherwise mostly plain segment names. "state" and "instrument" here do not carry the
	 * "deal::" prefix or the trailing "#" of the deal keys, so they never collide with them.
	 */
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_STATE						= new CQueryConditionField("archived_persistent_orders::state");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_SUBMIT_ID					= new CQueryConditionField("archived_persistent_orders::submit_id");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_INSTRUMENT					= new CQueryConditionField("archived_persistent_orders::instrument");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_ENTRY_DATE					= new CQueryConditionField("archived_persistent_orders::entry_date");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_TAKER_NAME					= new CQueryConditionField("archived_persistent_orders::taker_name");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_TAKER_FULL_NAME				= new CQueryConditionField("archived_persistent_orders::taker_full_name");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_TAKER_ACCOUNT				= new CQueryConditionField("archived_persistent_orders::taker_account");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_CCY1							= new CQueryConditionField("archived_persistent_orders::ccy1");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_CCY2							= new CQueryConditionField("archived_persistent_orders::ccy2");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_EXECUTION_STYLE				= new CQueryConditionField("archived_persistent_orders::execution_style");
	/**
	 * The last two archived order keys add one "#" segment, for example
	 * "indicative_quote#spot_price" and "leg#dealt_amount". Their "::" separator comes only after
	 * the prefix.
	 */
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_INDICATIVE_QUOTE_SPOT_PRICE	= new CQueryConditionField("archived_persistent_orders::indicative_quote#spot_price");
	public static final CQueryConditionField ARCHIVED_PERSISTENT_ORDER_LEG_DEALT_AMOUNT				= new CQueryConditionField("archived_persistent_orders::leg#dealt_amount");

	
	/**
	 * GROUPNAME and USERS_GROUPNAME differ only in the prefix, "groups::" or "users::", before the
	 * same "groupname" segment. Parse tells them apart by the full string.
	 */
	public static final CQueryConditionField GROUPNAME =	new CQueryConditionField("groups::groupname");
	public static final CQueryConditionField	USERS_GROUPNAME = new CQueryConditionField("users::groupname");
	
	/**
	 * CONFIRMATION_USER shares the "deal::lbn_confirmations::confirmation[*]::" start with
	 * DEAL_LBN_CONFIRMATION and its argument keys, but ends in "lbn#". Only that exact tail parses
	 * to it.
	 */
	public static final CQueryConditionField CONFIRMATION_USER = new CQueryConditionField("deal::lbn_confirmations::confirmation[*]::lbn#");
	
	/**
	 * The field is written only by the private constructor, and no setter is declared. Each
	 * constant therefore keeps the key it was created with. toString returns this value, and Parse
	 * reads it directly when comparing, without calling toString.
	 */
	private String conditionKey;
	
	/**
	 * The constructor is called only by the static initialisers above, each time with a string
	 * literal. The field is therefore never null and toString never returns null for a real
	 * constant. It stores the string as given, without checking its syntax or uniqueness.
	 */
	private CQueryConditionField(String conditionKey)
	{
		this.conditionKey = conditionKey;
	}
	
	/**
	 * Returns the stored key unchanged. For example, DEAL_STATUS.toString() gives "deal::status",
	 * and string concatenation or String.valueOf on a constant gives the same text. Feeding the
	 * result back to Parse gives the same instance for any constant Parse has a branch for, such
	 * as DEAL_STATUS.
	 */
	@Override
	public String toString()
	{
		return conditionKey;
	}
	
	/**
	 * A null-tolerant form of toString for callers that may hold no field. A null argument returns
	 * null, where calling field.toString() on it would throw a NullPointerException. Any constant
	 * returns its key, so toString(DEAL_ROLE) is "deal::role#".
	 */
	public static String toString(CQueryConditionField field)
	{
		if (field == null)
		{
			return null;
		}
		return field.toString();
	}
	
	/**
	 * Looks up a constant from a key string with a chain of equals tests, returning on the first
	 * match. Matching is exact and case-sensitive, with no trimming, so " deal::status" and
	 * "deal::STATUS" both return null. A null argument, or a string that equals none of the tested
	 * keys, also returns null, so callers must check the result. A constant can only be reached
	 * through this method if it has a branch of its own here, so adding a constant means adding a
	 * branch.
	 */
	public static CQueryConditionField Parse(final String s)
	{
		// This guard must come before the first s.equals call. Calling equals on a null reference
		// would throw a NullPointerException instead of returning null.
		if(s==null) return null;
		// DEAL_REGULATORY_CONFIRM_TIME
		if(s.equals(DEAL_REGULATORY_CONFIRM_TIME.conditionKey)){
			return DEAL_REGULATORY_CONFIRM_TIME;
		}
		// DEAL_FX_DEAL_LEG_TYPE
		if(s.equals(DEAL_FX_DEAL_LEG_TYPE.conditionKey)){
			return DEAL_FX_DEAL_LEG_TYPE;
		}
		// CONVERSATION_ID
		if(s.equals(CONVERSATION_ID.conditionKey)){
			return CONVERSATION_ID;
		}
		// STATUS
		if(s.equals(DEAL_STATUS.conditionKey)){
			return DEAL_STATUS;
		}
		// STATE
		if(s.equals(DEAL_STATE.conditionKey)){
			return DEAL_STATE;
		}
		// INSTRUMENT
		if(s.equals(DEAL_INSTRUMENT.conditionKey)){
			return DEAL_INSTRUMENT;
		}
		// ROLE
		if(s.equals(DEAL_ROLE.conditionKey)){
			return DEAL_ROLE;
		}
		// GID_ID
		if(s.equals(DEAL_GID_ID.conditionKey)){
			return DEAL_GID_ID;
		}
		// GTMS_ID
		if(s.equals(DEAL_GTMS_ID.conditionKey)){
			// The submit id key is matched here and returns DEAL_GTMS_ID. No other constant has
			// "deal::submit_id", so there is no other candidate for this string.
			return DEAL_GTMS_ID;
		}
		// MRFQ_ID
		if(s.equals(DEAL_MRFQ_ID.conditionKey)){
			return DEAL_MRFQ_ID;
		}
		// STRATEGY_ID
		if(s.equals(DEAL_STRATEGY_ID.conditionKey)){
			return DEAL_STRATEGY_ID;
		}
		// DEAL_DATE
		if(s.equals(DEAL_DEAL_DATE.conditionKey)){
			return DEAL_DEAL_DATE;
		}
		// DEAL_TIME
		if(s.equals(DEAL_DEAL_TIME.conditionKey)){
			return DEAL_DEAL_TIME;
		}
		// DEAL_DATETIME
		if(s.equals(DEAL_DEAL_DATETIME.conditionKey)){
			return DEAL_DEAL_DATETIME;
		}
		// TAKER_ID
		if(s.equals(DEAL_TAKER_ID.conditionKey)){
			return DEAL_TAKER_ID;
		}
		// TAKER_NAME
		if(s.equals(DEAL_TAKER_NAME.conditionKey)){
			return DEAL_TAKER_NAME;
		}
		// TAKER_FULL_NAME
		if(s.equals(DEAL_TAKER_FULL_NAME.conditionKey)){
			return DEAL_TAKER_FULL_NAME;
		}
		
		// TAKER_GROUP_ID
		if(s.equals(DEAL_TAKER_GROUP_ID.conditionKey)){
			return DEAL_TAKER_GROUP_ID;
		}
		// TAKER_GROUP_NAME
		if(s.equals(DEAL_TAKER_GROUP_NAME.conditionKey)){
			return DEAL_TAKER_GROUP_NAME;
		}
		// TAKER_GROUP_FULL_NAME
		if(s.equals(DEAL_TAKER_GROUP_FULL_NAME.conditionKey)){
			return DEAL_TAKER_GROUP_FULL_NAME;
		}
		// TAKER_LBN_ID
		if(s.equals(DEAL_TAKER_LBN_ID.conditionKey)){
			return DEAL_TAKER_LBN_ID;
		}
		
		// MAKER_ID
		if(s.equals(DEAL_MAKER_ID.conditionKey)){
			return DEAL_MAKER_ID;
		}
		// MAKER_NAME
		if(s.equals(DEAL_MAKER_NAME.conditionKey)){
			return DEAL_MAKER_NAME;
		}
		// MAKER_FULL_NAME
		if(s.equals(DEAL_MAKER_FULL_NAME.conditionKey)){
			return DEAL_MAKER_FULL_NAME;
		}
		// MAKER_GROUP_ID
		if(s.equals(DEAL_MAKER_GROUP_ID.conditionKey)){
			return DEAL_MAKER_GROUP_ID;
		}
		// MAKER_GROUP_NAME
		if(s.equals(DEAL_MAKER_GROUP_NAME.conditionKey)){
			return DEAL_MAKER_GROUP_NAME;
		}
		// MAKER_GROUP_FULL_NAME
		if(s.equals(DEAL_MAKER_GROUP_FULL_NAME.conditionKey)){
			return DEAL_MAKER_GROUP_FULL_NAME;
		}
		// MAKER_LBN_ID
		if(s.equals(DEAL_MAKER_LBN_ID.conditionKey)){
			return DEAL_MAKER_LBN_ID;
		}
		
		// PARENT_TRADE_GID_ID
		if(s.equals(DEAL_PARENT_TRADE_GID_ID.conditionKey)){
			return DEAL_PARENT_TRADE_GID_ID;
		}
		
		//DEAL_PARENT_TRADE_GID_ID_NO_ATTRIBUTES
		if(s.equals(DEAL_PARENT_TRADE_GID_ID_NO_ATTRIBUTES.conditionKey)){
			return DEAL_PARENT_TRADE_GID_ID_NO_ATTRIBUTES;
		}
		
		// PARENT_TRADE_LEG_ID
		if(s.equals(DEAL_PARENT_TRADE_LEG_ID.conditionKey)){
			return DEAL_PARENT_TRADE_LEG_ID;
		}
		
		// PARENT_TRADE_REQUIREMENT_ID
		if(s.equals(DEAL_PARENT_TRADE_REQUIREMENT_ID.conditionKey)){
			return DEAL_PARENT_TRADE_REQUIREMENT_ID;
		}
		
		// TOP_PARENT_TRADE_GID_ID
		if(s.equals(DEAL_TOP_PARENT_TRADE_GID_ID.conditionKey)){
			return DEAL_TOP_PARENT_TRADE_GID_ID;
		}
		
		// TOP_PARENT_TRADE_GID_ID_NO_ATTRIBUTES
		if(s.equals(DEAL_TOP_PARENT_TRADE_GID_ID_NO_ATTRIBUTES.conditionKey)){
			return DEAL_TOP_PARENT_TRADE_GID_ID_NO_ATTRIBUTES;
		}
		
		// SFN_TOP_PARENT_TRADE_GID_ID
		if(s.equals(DEAL_SFN_TOP_PARENT_TRADE_GID_ID.conditionKey)){
			return DEAL_SFN_TOP_PARENT_TRADE_GID_ID;
		}
		
		// DEAL_PROXY_NAME
		if(s.equals(DEAL_PROXY_NAME.conditionKey)){
			return DEAL_PROXY_NAME;
		}
		// DEAL_LBN_CONFIRMATION
		if(s.equals(DEAL_LBN_CONFIRMATION.conditionKey)){
			return DEAL_LBN_CONFIRMATION;
		}
		// DEAL_LBN_CONFIRMATION_ARG1
		if(s.equals(DEAL_LBN_CONFIRMATION_ARG1.conditionKey)){
			return DEAL_LBN_CONFIRMATION_ARG1;
		}
		// DEAL_LBN_CONFIRMATION_ARG2
		if(s.equals(DEAL_LBN_CONFIRMATION_ARG2.conditionKey)){
			return DEAL_LBN_CONFIRMATION_ARG2;
		}
		// DEAL_LBN_CONFIRMATION_ARG3
		if(s.equals(DEAL_LBN_CONFIRMATION_ARG3.conditionKey)){
			return DEAL_LBN_CONFIRMATION_ARG3;
		}
		
		// DEAL_ORDER_PRIVATE_DATA_0_USER_FIELD_0
		if(s.equals(DEAL_ORDER_PRIVATE_DATA_0_USER_FIELD_0.conditionKey)){
			return DEAL_ORDER_PRIVATE_DATA_0_USER_FIELD_0;
		}
		// DEAL_ORDER_PRIVATE_DATA_1_USER_FIELD_0
		if(s.equals(DEAL_ORDER_PRIVATE_DATA_1_USER_FIELD_0.conditionKey)){
			return DEAL_ORDER_PRIVATE_DATA_1_USER_FIELD_0;
		}
		
		// DEAL_TAKER_ORDER_CONFIRMATION
		if(s.equals(DEAL_TAKER_ORDER_CONFIRMATION.conditionKey)){
			return DEAL_TAKER_ORDER_CONFIRMATION;
		}
		// DEAL_TAKER_ORDER_REFERENCE
		if(s.equals(DEAL_TAKER_ORDER_REFERENCE.conditionKey)){
			return DEAL_TAKER_ORDER_REFERENCE;
		}
		// DEAL_MAKER_ORDER_CONFIRMATION
		if(s.equals(DEAL_MAKER_ORDER_CONFIRMATION.conditionKey)){
			return DEAL_MAKER_ORDER_CONFIRMATION;
		}
		// DEAL_MAKER_ORDER_REFERENCE
		if(s.equals(DEAL_MAKER_ORDER_REFERENCE.conditionKey)){
			return DEAL_MAKER_ORDER_REFERENCE;
		}
		// DEAL_MARKUP_COMPLETE
		if(s.equals(DEAL_MARKUP_COMPLETE.conditionKey)){
			return DEAL_MARKUP_COMPLETE;
		}
		// DEAL_LAST_MODIFIED
		if(s.equals(DEAL_LAST_MODIFIED.conditionKey)){
			return DEAL_LAST_MODIFIED;
		}
		// DEAL_EXECUTION_TYPE
		if(s.equals(DEAL_EXECUTION_TYPE.conditionKey)){
			return DEAL_EXECUTION_TYPE;
		}

		// DEAL_IS_PARENT
		if(s.equals(DEAL_IS_PARENT.conditionKey)){
			return DEAL_IS_PARENT;
		}
		
		// DEAL_FX_DEAL_TYPE
		if(s.equals(DEAL_FX_DEAL_TYPE.conditionKey)){
			return DEAL_FX_DEAL_TYPE;
		}
		
		// DEAL_FX_DEAL_BASE_CCY
		if(s.equals(DEAL_FX_DEAL_BASE_CCY.conditionKey)){
			return DEAL_FX_DEAL_BASE_CCY;
		}
		
		// DEAL_FX_DEAL_TERMS_CCY
		if(s.equals(DEAL_FX_DEAL_TERMS_CCY.conditionKey)){
			return DEAL_FX_DEAL_TERMS_CCY;
		}
		
		// DEAL_FX_DEAL_DEALT_CCY
		if(s.equals(DEAL_FX_DEAL_DEALT_CCY.conditionKey)){
			return DEAL_FX_DEAL_DEALT_CCY;
		}
		
		// DEAL_FX_DEAL_LEG_VALUE_DATE
		if(s.equals(DEAL_FX_DEAL_LEG_VALUE_DATE.conditionKey)){
			return DEAL_FX_DEAL_LEG_VALUE_DATE;
		}

		// DEAL_FX_DEAL_LEG_VALUE_DATE_TYPE
		if(s.equals(DEAL_FX_DEAL_LEG_VALUE_DATE_TYPE.conditionKey)){
			return DEAL_FX_DEAL_LEG_VALUE_DATE_TYPE;
		}
		
		// DEAL_FX_DEAL_LEG_TAKER_BUYS_BASE
		if(s.equals(DEAL_FX_DEAL_LEG_TAKER_BUYS_BASE.conditionKey)){
			return DEAL_FX_DEAL_LEG_TAKER_BUYS_BASE;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_BUYS_BASE
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_BUYS_BASE.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_BUYS_BASE;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE;
		}

		// DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME;
		}
		
		// DEAL_FX_DEAL_LEG_REQUIREMENT_CANCEL
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_CANCEL.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_CANCEL;
		}

		// DEAL_FX_DEAL_LEG_REQUIREMENT_DEALT_AMOUNT
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_DEALT_AMOUNT.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_DEALT_AMOUNT;
		}		
		//DEAL_FX_DEAL_LEG_REQUIREMENT_CONTRA_AMOUNT
		if(s.equals(DEAL_FX_DEAL_LEG_REQUIREMENT_CONTRA_AMOUNT.conditionKey)){
			return DEAL_FX_DEAL_LEG_REQUIREMENT_CONTRA_AMOUNT;
		}		
		// DEAL_MM_DEAL_CCY
		if(s.equals(DEAL_MM_DEAL_CCY.conditionKey)){
			return DEAL_MM_DEAL_CCY;
		}

		// DEAL_MM_DEAL_LEG_TAKER_BORROWS
		if(s.equals(DEAL_MM_DEAL_LEG_TAKER_BORROWS.conditionKey)){
			return DEAL_MM_DEAL_LEG_TAKER_BORROWS;
		}
		// DEAL_MM_DEAL_LEG_VALUE_DATE
		if(s.equals(DEAL_MM_DEAL_LEG_VALUE_DATE.conditionKey)){
			return DEAL_MM_DEAL_LEG_VALUE_DATE;
		}
		
		// DEAL_MM_DEAL_LEG_MATURITY_DATE
		if(s.equals(DEAL_MM_DEAL_LEG_MATURITY_DATE.conditionKey)){
			return DEAL_MM_DEAL_LEG_MATURITY_DATE;
		}
		
		// DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_ACCOUNT;
		}
		
		// DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_BORROWS
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_BORROWS.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_BORROWS;
		}
				
		// DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_CONFIRMATION;
		}
		
		// DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_MAKER_REFERENCE;
		}

		// DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_CONFIRMATION;
		}
		
		// DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_TAKER_REFERENCE;
		}
		
		// DEAL_MM_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_CANCELLED_BY_NAME;
		}
		
		// DEAL_MM_DEAL_LEG_REQUIREMENT_CANCEL
		if(s.equals(DEAL_MM_DEAL_LEG_REQUIREMENT_CANCEL.conditionKey)){
			return DEAL_MM_DEAL_LEG_REQUIREMENT_CANCEL;
		}
		
		// IRS_DEAL_CONTRACT_STATE
		if(s.equals(DEAL_IRS_DEAL_CONTRACT_STATE.conditionKey)){
			return DEAL_IRS_DEAL_CONTRACT_STATE;
		}
		
		// IRS_DEAL_CONTRACT_VERSION
		if(s.equals(DEAL_IRS_DEAL_CONTRACT_VERSION.conditionKey)){
			return DEAL_IRS_DEAL_CONTRACT_VERSION;
		}
	
		// SIGNED_DEAL_GID_ID
		if(s.equals(SIGNED_DEAL_GID_ID.conditionKey)){
			return SIGNED_DEAL_GID_ID;
		}
		
		// SIGNED_DEAL_SERIAL_NUMBER
		if(s.equals(SIGNED_DEAL_SERIAL_NUMBER.conditionKey)){
			return SIGNED_DEAL_SERIAL_NUMBER;
		}
		
		// This branch has no comment line of its own, but it works like the others.
		// "deal::version#version" returns DEAL_SERIAL_NUMBER, and "deal::version#type#" in the
		// next branch returns DEAL_VERSION_TYPE.
		if(s.equals(DEAL_SERIAL_NUMBER.conditionKey)){
			return DEAL_SERIAL_NUMBER;
		}
		
		if(s.equals(DEAL_VERSION_TYPE.conditionKey)){
			return DEAL_VERSION_TYPE;
		}
		
		// DEAL_ORDER_BATCH_ID
		if(s.equals(DEAL_ORDER_BATCH_ID.conditionKey)){
			return DEAL_ORDER_BATCH_ID;
		}
		
		// DEAL_ORDER_BATCH_COUNT
		if(s.equals(DEAL_ORDER_BATCH_COUNT.conditionKey)){
			return DEAL_ORDER_BATCH_COUNT;
		}
		
		// DEAL_AUTOTRADABLE
		if(s.equals(DEAL_AUTOTRADABLE.conditionKey)){
			return DEAL_AUTOTRADABLE;
		}
		
		// DEAL_IN_COMPETITION
		if(s.equals(DEAL_IN_COMPETITION.conditionKey)){
			return DEAL_IN_COMPETITION;
		}
		
		// DEAL_NON_NEGOTIATED
		if(s.equals(DEAL_NON_NEGOTIATED.conditionKey)){
			return DEAL_NON_NEGOTIATED;
		}
		
		// DEAL_MANUAL
		if(s.equals(DEAL_MANUAL.conditionKey)){
			return DEAL_MANUAL;
		}
		
		// DEAL_DEAL_DAY
		if(s.equals(DEAL_DEAL_DAY.conditionKey)){
			return DEAL_DEAL_DAY;
		}
		
		// DEAL_TRADE_DATE
		if(s.equals(DEAL_TRADE_DATE.conditionKey)){
			return DEAL_TRADE_DATE;
		}
		
		// DEAL_TRADE_TIME
		if(s.equals(DEAL_TRADE_TIME.conditionKey)){
			return DEAL_TRADE_TIME;
		}
		
		// DEAL_DEAL_ID
		if(s.equals(DEAL_DEAL_ID.conditionKey)){
			return DEAL_DEAL_ID;
		}
		
		// DEAL_PORTFOLIO_ID
		if(s.equals(DEAL_PORTFOLIO_ID.conditionKey)){
			return DEAL_PORTFOLIO_ID;
		}
		
		// DEAL_SOURCE_ID
		if(s.equals(DEAL_SOURCE_ID.conditionKey)){
			return DEAL_SOURCE_ID;
		}
		
		// DEAL_SOURCE_OF_DATA
		if(s.equals(DEAL_SOURCE_OF_DATA.conditionKey)){
			return DEAL_SOURCE_OF_DATA;
		}
		
		// DEAL_EXECUTION_STYLE
		if(s.equals(DEAL_EXECUTION_STYLE.conditionKey)){
			return DEAL_EXECUTION_STYLE;
		}
		
		// DEAL_METS_ID
		if(s.equals(DEAL_METS_ID.conditionKey)){
			return DEAL_METS_ID;
		}
		
		// DEAL_MAKER_INSTITUTION
		if(s.equals(DEAL_MAKER_INSTITUTION.conditionKey)){
			return DEAL_MAKER_INSTITUTION;
		}
		
		// DEAL_MAKER_LOCATION
		if(s.equals(DEAL_MAKER_LOCATION.conditionKey)){
			return DEAL_MAKER_LOCATION;
		}
		
		// DEAL_MAKER_CUSTOM
		if(s.equals(DEAL_MAKER_CUSTOM.conditionKey)){
			return DEAL_MAKER_CUSTOM;
		}
		
		// DEAL_MAKER_LOG_RECORD
		if(s.equals(DEAL_MAKER_LOG_RECORD.conditionKey)){
			return DEAL_MAKER_LOG_RECORD;
		}
		
		// DEAL_PMS_ID
		if(s.equals(DEAL_PMS_ID.conditionKey)){
			return DEAL_PMS_ID;
		}
		
		// DEAL_TAKER_EMAIL
		if(s.equals(DEAL_TAKER_EMAIL.conditionKey)){
			return DEAL_TAKER_EMAIL;
		}
		
		// DEAL_TAKER_INSTITUTION
		if(s.equals(DEAL_TAKER_INSTITUTION.conditionKey)){
			return DEAL_TAKER_INSTITUTION;
		}
		
		// DEAL_TAKER_LOCATION
		if(s.equals(DEAL_TAKER_LOCATION.conditionKey)){
			return DEAL_TAKER_LOCATION;
		}
		
		// DEAL_TAKER_CUSTOM
		if(s.equals(DEAL_TAKER_CUSTOM.conditionKey)){
			return DEAL_TAKER_CUSTOM;
		}
		
		// DEAL_TAKER_LOG_RECORD
		if(s.equals(DEAL_TAKER_LOG_RECORD.conditionKey)){
			return DEAL_TAKER_LOG_RECORD;
		}
		
		// DEAL_TAKER_MEMO
		if(s.equals(DEAL_TAKER_MEMO.conditionKey)){
			return DEAL_TAKER_MEMO;
		}
		
		// DEAL_MMETS_ID
		if(s.equals(DEAL_MMETS_ID.conditionKey)){
			return DEAL_MMETS_ID;
		}
		
		// DEAL_MARKET_MAKER_NAME
		if(s.equals(DEAL_MARKET_MAKER_NAME.conditionKey)){
			return DEAL_MARKET_MAKER_NAME;
		}
		
		// DEAL_MARKET_MAKER_GROUP_NAME
		if(s.equals(DEAL_MARKET_MAKER_GROUP_NAME.conditionKey)){
			return DEAL_MARKET_MAKER_GROUP_NAME;
		}
		
		// DEAL_MARKET_MAKER_INSTITUTION
		if(s.equals(DEAL_MARKET_MAKER_INSTITUTION.conditionKey)){
			return DEAL_MARKET_MAKER_INSTITUTION;
		}
		
		// DEAL_MARKET_MAKER_ORDER_REFERENCE
		if(s.equals(DEAL_MARKET_MAKER_ORDER_REFERENCE.conditionKey)){
			return DEAL_MARKET_MAKER_ORDER_REFERENCE;
		}
		
		// DEAL_MARKET_MAKER_ORDER_CONFIRMATION
		if(s.equals(DEAL_MARKET_MAKER_ORDER_CONFIRMATION.conditionKey)){
			return DEAL_MARKET_MAKER_ORDER_CONFIRMATION;
		}
		
		// DEAL_PROXY_FULL_NAME
		if(s.equals(DEAL_PROXY_FULL_NAME.conditionKey)){
			return DEAL_PROXY_FULL_NAME;
		}
		
		// DEAL_PROXY_ID
		if(s.equals(DEAL_PROXY_ID.conditionKey)){
			return DEAL_PROXY_ID;
		}
		
		// DEAL_PROXY_GROUP_NAME
		if(s.equals(DEAL_PROXY_GROUP_NAME.conditionKey)){
			return DEAL_PROXY_GROUP_NAME;
		}
		
		// DEAL_PROXY_GROUP_FULL_NAME
		if(s.equals(DEAL_PROXY_GROUP_FULL_NAME.conditionKey)){
			return DEAL_PROXY_GROUP_FULL_NAME;
		}
		
		// DEAL_PROXY_GROUP_ID
		if(s.equals(DEAL_PROXY_GROUP_ID.conditionKey)){
			return DEAL_PROXY_GROUP_ID;
		}
		
		// DEAL_PROXY_INSTITUTION
		if(s.equals(DEAL_PROXY_INSTITUTION.conditionKey)){
			return DEAL_PROXY_INSTITUTION;
		}
		
		// DEAL_ORIGINATING_TAKER_NAME
		if(s.equals(DEAL_ORIGINATING_TAKER_NAME.conditionKey)){
			return DEAL_ORIGINATING_TAKER_NAME;
		}
		
		// DEAL_ORIGINATING_TAKER_GROUP
		if(s.equals(DEAL_ORIGINATING_TAKER_GROUP.conditionKey)){
			return DEAL_ORIGINATING_TAKER_GROUP;
		}
		
		// DEAL_ORIGINATING_TAKER_GROUP_EXTERNAL_REF_ID
		if(s.equals(DEAL_ORIGINATING_TAKER_GROUP_EXTERNAL_REF_ID.conditionKey)){
			return DEAL_ORIGINATING_TAKER_GROUP_EXTERNAL_REF_ID;
		}
		
		// DEAL_ORIGINATING_PROXY_NAME
		if(s.equals(DEAL_ORIGINATING_PROXY_NAME.conditionKey)){
			return DEAL_ORIGINATING_PROXY_NAME;
		}
		
		// DEAL_ORIGINATING_PROXY_GROUP
		if(s.equals(DEAL_ORIGINATING_PROXY_GROUP.conditionKey)){
			return DEAL_ORIGINATING_PROXY_GROUP;
		}
		
		// DEAL_ORDER_CANCELLED_BY_NAME
		if(s.equals(DEAL_ORDER_CANCELLED_BY_NAME.conditionKey)){
			return DEAL_ORDER_CANCELLED_BY_NAME;
		}
		
		// DEAL_ORDER_CANCELLED_BY_ID
		if(s.equals(DEAL_ORDER_CANCELLED_BY_ID.conditionKey)){
			return DEAL_ORDER_CANCELLED_BY_ID;
		}
		
		// DEAL_TICKET_TYPE
		if(s.equals(DEAL_TICKET_TYPE.conditionKey)){
			return DEAL_TICKET_TYPE;
		}
		
		// DEAL_PAYMENT_METHOD
		if(s.equals(DEAL_PAYMENT_METHOD.conditionKey)){
			return DEAL_PAYMENT_METHOD;
		}
		
		// DEAL_REQUIRES_CREDIT_UTILISATION_UPDATE
		if(s.equals(DEAL_REQUIRES_CREDIT_UTILISATION_UPDATE.conditionKey)){
			return DEAL_REQUIRES_CREDIT_UTILISATION_UPDATE;
		}
		
		// DEAL_REQUIRES_PUBLISHING
		if(s.equals(DEAL_REQUIRES_PUBLISHING.conditionKey)){
			return DEAL_REQUIRES_PUBLISHING;
		}
		
		// DEAL_CAPTURED_BY
		if(s.equals(DEAL_CAPTURED_BY.conditionKey)){
			return DEAL_CAPTURED_BY;
		}
		
		// DEAL_PRIVATE
		if(s.equals(DEAL_PRIVATE.conditionKey)){
			return DEAL_PRIVATE;
		}
		
		// DEAL_RISK_CURRENCY
		if(s.equals(DEAL_RISK_CURRENCY.conditionKey)){
			return DEAL_RISK_CURRENCY;
		}
		
		// DEAL_CREDIT_CURRENCY
		if(s.equals(DEAL_CREDIT_CURRENCY.conditionKey)){
			return DEAL_CREDIT_CURRENCY;
		}
		
		// DEAL_GOOD_FROM
		if(s.equals(DEAL_GOOD_FROM.conditionKey)){
			return DEAL_GOOD_FROM;
		}
		
		// DEAL_GOOD_TILL
		if(s.equals(DEAL_GOOD_TILL.conditionKey)){
			return DEAL_GOOD_TILL;
		}
		
		// DEAL_GFT_LOCATION
		if(s.equals(DEAL_GFT_LOCATION.conditionKey)){
			return DEAL_GFT_LOCATION;
		}
		
		// DEAL_TIMED_OUT
		if(s.equals(DEAL_TIMED_OUT.conditionKey)){
			return DEAL_TIMED_OUT;
		}
		
		// DEAL_ON_FILLED
		if(s.equals(DEAL_ON_FILLED.conditionKey)){
			return DEAL_ON_FILLED;
		}
		
		// DEAL_OCO_PARTNER
		if(s.equals(DEAL_OCO_PARTNER.conditionKey)){
			return DEAL_OCO_PARTNER;
		}
		
		// DEAL_PARENT_TRADE_SUBMIT_ID
		if(s.equals(DEAL_PARENT_TRADE_SUBMIT_ID.conditionKey)){
			return DEAL_PARENT_TRADE_SUBMIT_ID;
		}
		
		// DEAL_PARENT_MAKER_ORDER_REFERENCE
		if(s.equals(DEAL_PARENT_MAKER_ORDER_REFERENCE.conditionKey)){
			return DEAL_PARENT_MAKER_ORDER_REFERENCE;
		}
		
		// DEAL_PARENT_TAKER_ORDER_REFERENCE
		if(s.equals(DEAL_PARENT_TAKER_ORDER_REFERENCE.conditionKey)){
			return DEAL_PARENT_TAKER_ORDER_REFERENCE;
		}
		
		// DEAL_PARENT_DEAL_DATE
		if(s.equals(DEAL_PARENT_DEAL_DATE.conditionKey)){
			return DEAL_PARENT_DEAL_DATE;
		}
		
		// DEAL_PARENT_DEAL_TIME
		if(s.equals(DEAL_PARENT_DEAL_TIME.conditionKey)){
			return DEAL_PARENT_DEAL_TIME;
		}
		
		// DEAL_UNREGISTERED_TAKER_ID
		if(s.equals(DEAL_UNREGISTERED_TAKER_ID.conditionKey)){
			return DEAL_UNREGISTERED_TAKER_ID;
		}
		
		// DEAL_UNREGISTERED_TAKER_NAME
		if(s.equals(DEAL_UNREGISTERED_TAKER_NAME.conditionKey)){
			return DEAL_UNREGISTERED_TAKER_NAME;
		}
		
		// DEAL_ONE_CLICK_ACTION
		if(s.equals(DEAL_ONE_CLICK_ACTION.conditionKey)){
			return DEAL_ONE_CLICK_ACTION;
		}
		
		// DEAL_BACK_TO_BACK
		if(s.equals(DEAL_BACK_TO_BACK.conditionKey)){
			return DEAL_BACK_TO_BACK;
		}
		
		// DEAL_BACK_TO_BACK_REQ
		if(s.equals(DEAL_BACK_TO_BACK_REQ.conditionKey)){
			return DEAL_BACK_TO_BACK_REQ;
		}
		
		// DEAL_OUTSOURCED
		if(s.equals(DEAL_OUTSOURCED.conditionKey)){
			return DEAL_OUTSOURCED;
		}
		
		// DEAL_MAKER_LEGAL_MEMO
		if(s.equals(DEAL_MAKER_LEGAL_MEMO.conditionKey)){
			return DEAL_MAKER_LEGAL_MEMO;
		}
		
		// DEAL_MAKER_LEGAL_FULL_NAME
		if(s.equals(DEAL_MAKER_LEGAL_FULL_NAME.conditionKey)){
			return DEAL_MAKER_LEGAL_FULL_NAME;
		}
		
		// DEAL_MAKER_TELEPHONE
		if(s.equals(DEAL_MAKER_TELEPHONE.conditionKey)){
			return DEAL_MAKER_TELEPHONE;
		}
		
		// DEAL_MAKER_FAX
		if(s.equals(DEAL_MAKER_FAX.conditionKey)){
			return DEAL_MAKER_FAX;
		}
		
		// DEAL_MAKER_GROUP_SHORT_NAME
		if(s.equals(DEAL_MAKER_GROUP_SHORT_NAME.conditionKey)){
			return DEAL_MAKER_GROUP_SHORT_NAME;
		}
		
		// DEAL_MAKER_GROUP_COUNTERPARTY_ID
		if(s.equals(DEAL_MAKER_GROUP_COUNTERPARTY_ID.conditionKey)){
			return DEAL_MAKER_GROUP_COUNTERPARTY_ID;
		}
		
		// DEAL_MAKER_GROUP_EXTERNAL_REF_ID
		if(s.equals(DEAL_MAKER_GROUP_EXTERNAL_REF_ID.conditionKey)){
			return DEAL_MAKER_GROUP_EXTERNAL_REF_ID;
		}
		
		// DEAL_MAKER_GROUP_CONTACT_NAME
		if(s.equals(DEAL_MAKER_GROUP_CONTACT_NAME.conditionKey)){
			return DEAL_MAKER_GROUP_CONTACT_NAME;
		}
		
		// DEAL_TAKER_LEGAL_MEMO
		if(s.equals(DEAL_TAKER_LEGAL_MEMO.conditionKey)){
			return DEAL_TAKER_LEGAL_MEMO;
		}
		
		// DEAL_TAKER_LEGAL_FULL_NAME
		if(s.equals(DEAL_TAKER_LEGAL_FULL_NAME.conditionKey)){
			return DEAL_TAKER_LEGAL_FULL_NAME;
		}
		
		// DEAL_TAKER_TELEPHONE
		if(s.equals(DEAL_TAKER_TELEPHONE.conditionKey)){
			return DEAL_TAKER_TELEPHONE;
		}
		
		// DEAL_TAKER_FAX
		if(s.equals(DEAL_TAKER_FAX.conditionKey)){
			return DEAL_TAKER_FAX;
		}
		
		// DEAL_TAKER_GROUP_SHORT_NAME
		if(s.equals(DEAL_TAKER_GROUP_SHORT_NAME.conditionKey)){
			return DEAL_TAKER_GROUP_SHORT_NAME;
		}
		
		// DEAL_TAKER_GROUP_COUNTERPARTY_ID
		if(s.equals(DEAL_TAKER_GROUP_COUNTERPARTY_ID.conditionKey)){
			return DEAL_TAKER_GROUP_COUNTERPARTY_ID;
		}
		
		// DEAL_TAKER_GROUP_EXTERNAL_REF_ID
		if(s.equals(DEAL_TAKER_GROUP_EXTERNAL_REF_ID.conditionKey)){
			return DEAL_TAKER_GROUP_EXTERNAL_REF_ID;
		}
		
		// DEAL_TAKER_GROUP_CONTACT_NAME
		if(s.equals(DEAL_TAKER_GROUP_CONTACT_NAME.conditionKey)){
			return DEAL_TAKER_GROUP_CONTACT_NAME;
		}
		
		// DEAL_FEED_SOURCE_ID
		if(s.equals(DEAL_FEED_SOURCE_ID.conditionKey)){
			return DEAL_FEED_SOURCE_ID;
		}
		
		// DEAL_MULTI_ID
		if(s.equals(DEAL_MULTI_ID.conditionKey)){
			return DEAL_MULTI_ID;
		}
		
		// DEAL_MAKER_STP_FLAG
		if(s.equals(DEAL_MAKER_STP_FLAG.conditionKey)){
			return DEAL_MAKER_STP_FLAG;
		}
		
		// DEAL_TAKER_STP_FLAG
		if(s.equals(DEAL_TAKER_STP_FLAG.conditionKey)){
			return DEAL_TAKER_STP_FLAG;
		}
		
		// DEAL_MIFID_PUBLICATION_DATETIME
		if(s.equals(DEAL_MIFID_PUBLICATION_DATETIME.conditionKey)){
			return DEAL_MIFID_PUBLICATION_DATETIME;
		}
		
		// DEAL_MIFID_PUBLICATION_REFERENCE
		if(s.equals(DEAL_MIFID_PUBLICATION_REFERENCE.conditionKey)){
			return DEAL_MIFID_PUBLICATION_REFERENCE;
		}
		
		// DEAL_ALLOCATION_TYPE
		if(s.equals(DEAL_ALLOCATION_TYPE.conditionKey)){
			return DEAL_ALLOCATION_TYPE;
		}
		
		// DEAL_CLEARING_SRC_ID
		if(s.equals(DEAL_CLEARING_SRC_ID.conditionKey)){
			return DEAL_CLEARING_SRC_ID;
		}
		
		// DEAL_CLARING_ID
		if(s.equals(DEAL_CLARING_ID.conditionKey)){
			return DEAL_CLARING_ID;
		}
		
		// DEAL_MATCHING_ID
		if(s.equals(DEAL_MATCHING_ID.conditionKey)){
			return DEAL_MATCHING_ID;
		}
		
		// GROUPNAME
		if(s.equals(GROUPNAME.conditionKey)){
			return GROUPNAME;
		}
		
		// USERS_GROUPNAME
		if(s.equals(USERS_GROUPNAME.conditionKey)){
			return USERS_GROUPNAME;
		}
		
		// CONFIRMATION_USER
		if(s.equals(CONFIRMATION_USER.conditionKey)){
			return CONFIRMATION_USER;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_STATE
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_STATE.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_STATE;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_SUBMIT_ID
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_SUBMIT_ID.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_SUBMIT_ID;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_INSTRUMENT
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_INSTRUMENT.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_INSTRUMENT;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_ENTRY_DATE
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_ENTRY_DATE.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_ENTRY_DATE;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_TAKER_NAME
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_TAKER_NAME.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_TAKER_NAME;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_TAKER_FULL_NAME
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_TAKER_FULL_NAME.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_TAKER_FULL_NAME;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_TAKER_ACCOUNT
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_TAKER_ACCOUNT.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_TAKER_ACCOUNT;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_CCY1
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_CCY1.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_CCY1;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_CCY2
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_CCY2.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_CCY2;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_EXECUTION_STYLE
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_EXECUTION_STYLE.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_EXECUTION_STYLE;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_INDICATIVE_QUOTE_SPOT_PRICE
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_INDICATIVE_QUOTE_SPOT_PRICE.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_INDICATIVE_QUOTE_SPOT_PRICE;
		}
		
		// ARCHIVED_PERSISTENT_ORDER_LEG_DEALT_AMOUNT
		if(s.equals(ARCHIVED_PERSISTENT_ORDER_LEG_DEALT_AMOUNT.conditionKey)){
			return ARCHIVED_PERSISTENT_ORDER_LEG_DEALT_AMOUNT;
		}
		
	
	// This is reached when the input equals no tested key, for example "deal::unknown",
	// "DEAL::STATUS", or a key with extra spaces. Null is returned and no exception is thrown, so
	// a caller that uses the result without checking will fail later, at its own point of use.
	return null;
	}

}
