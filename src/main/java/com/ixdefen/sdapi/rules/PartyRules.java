/*
 * Fills a deal's party list from configured rules. evaluateRules first checks the publisher and
 * derives an asset class. It then runs the Aggregated Feed root rules, the third party rules, or
 * both, as the rulesets ask, and merges their results. Finally it maps extra party IDs and adds
 * Dodd Frank reporting records. The rule trees, third party rule keys, ID mappings, reporting
 * mappings and MAPI exclusions live in instance collections filled by the add methods, so they
 * must be loaded before evaluation. On a tied reporting key, the reporting party is chosen from
 * asset class specific deal fields.
 */
package com.ixdefen.sdapi.rules;

import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.PartyIdRecord;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyNotify;
import com.ixdefen.lbn.spi.record.PartyRecord;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.ReportingIdType;
import com.ixdefen.lbn.spi.record.ReportingRecord;
import com.ixdefen.lbn.spi.record.ReportingRole;
import com.ixdefen.lbn.spi.record.UpdatableMaskRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyIdRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyRecord;
import com.ixdefen.lbn.spi.record.UpdatableReportingIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableReportingRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeIdRecord;
import com.ixdefen.lbn.spi.record.fi.FIDealRecord;
import com.ixdefen.lbn.spi.record.fra.FRADealRecord;
import com.ixdefen.lbn.spi.record.fra.FRALegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossLegRecord;
import com.ixdefen.lbn.spi.record.fx.CFXDealType;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeCurrencyBasisType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVDealType;
import com.ixdefen.lbn.spi.record.irdv.CIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamRecord;
import com.ixdefen.lbn.spi.record.irdv.CIRDVStreamType;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.repo.CRepoDealRecord;
import com.ixdefen.lbn.spi.record.repo.CUnknownDealRecord;
import com.ixdefen.lbn.spi.record.repo.CUnknownDealType;
import com.ixdefen.sdapi.PartyValidationException;
import com.ixdefen.sdapi.ReportingKey;
import com.ixdefen.sdapi.RulesEvaluationResult;
import com.ixdefen.sdapi.ThirdPartyIDs;
import com.ixdefen.sdapi.TradingRuleset;
import com.ixdefen.sdapi.TradingVenue;
import com.ixdefen.utils.CLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PartyRules {

    /**
     * Root nodes of the Aggregated Feed rule trees, evaluated in insertion order; removeRulesUnder
     * can append promoted children to the end of this list.
     */
    private final List<RuleNode> rules = new ArrayList<RuleNode>();
    /**
     * Third party rules grouped by their four-position colon lookup key, one HashSet per key, so a
     * rule added twice under one key is kept once if ThirdPartyRule's equals treats the two as
     * equal.
     */
    private final Map<String, Set<ThirdPartyRule>> thirdPartyRules = new HashMap<String, Set<ThirdPartyRule>>();
    /**
     * Maps the "name:type:partyId" form of an existing party ID to the extra party IDs that
     * populateTargetIds adds to the same party.
     */
    private final Map<String, List<PartyIdSpec>> partyIdMappings = new HashMap<String, List<PartyIdSpec>>();
    /**
     * Keyed by "ID:TCID:" followed by a TCID; populateReportingIds looks up one spec for each side
     * of the deal.
     */
    private final Map<String, ReportingSpec> reportingMappings = new HashMap<String, ReportingSpec>();
    /**
     * Site IDs excluded in MAPI client mode, each with the set of IDs that still lets a deal
     * through; a site mapped to an empty set blocks every subsite of that site.
     */
    private final Map<String, Set<String>> mapiExclusions = new HashMap<String, Set<String>>();

    /**
     * Set once any registered third party key starts with "null:"; addThirdPartyKeys only builds
     * lookups with "null" in the first position when this is true, which skips lookups that could
     * never match.
     */
    private boolean nullPrefixSeen = false;
    /**
     * Set once any registered key ends with ":null", gating the lookups that put "null" in the
     * fourth position.
     */
    private boolean nullSuffixSeen = false;

    public void addRule(RuleNode rule) {
        rules.add(rule);
    }

    public void addPartyIdMappings(String key, List<PartyIdSpec> mappings) {
        partyIdMappings.put(key, mappings);
    }

    public void addReportingMapping(String key, ReportingSpec mapping) {
        reportingMappings.put(key, mapping);
    }

    public void addThirdPartyRule(String key, ThirdPartyRule rule) {
        // The null-position flags are only checked when a key is first inserted, because a key
        // that is already present already set them on its first insert.
        if (thirdPartyRules.containsKey(key)) {
            thirdPartyRules.get(key).add(rule);
        } else {
            Set<ThirdPartyRule> ruleList = new HashSet<ThirdPartyRule>();
            ruleList.add(rule);
            thirdPartyRules.put(key, ruleList);
            // For example, a key such as "null:*:*:*" sets nullPrefixSeen, and "*:*:*:null" sets
            // nullSuffixSeen; one key can set both.
            if (key.startsWith("null:")) {
                nullPrefixSeen = true;
            }
            if (key.endsWith(":null")) {
                nullSuffixSeen = true;
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers in this package can change the root
     * rules directly.
     */
    List<RuleNode> getRules() {
        return rules;
    }

    /**
     * Uses the rules in {@code PartyRules} to try to fill in a {@code CUpdatableDealRecord}
     * with the parties relevant to the deal.
     * 
     * 
     * @param deal the deal to populate the parties for.
     * @param venues the list of venues used as input to the rules.
     * @param tradingRulesets the rulesets to evaluate.
     * @param thirdPartyIDs optional third party IDs to be applied to a third party that we have
     * determined is relevant to the deal.
     * @param partyNumsByKey party numbers passed on to the third party rules.
     * @param mapiClientMode whether the MAPI exclusion list is applied.
     * @return An {@code RulesEvaluationResult} object that identifies how successful or otherwise
     * the evaluation of the {@code PartyRules} was.
     * @throws PartyValidationException if the deal or its parties are not valid for the rules.
     * 
     */
    public RulesEvaluationResult evaluateRules(
            CUpdatableDealRecord deal,
            List<TradingVenue> venues,
            List<TradingRuleset> tradingRulesets,
            ThirdPartyIDs thirdPartyIDs,
            HashMap<String, Integer> partyNumsByKey,
            boolean mapiClientMode
    ) throws PartyValidationException {

        // A null deal is rejected before any party is read, because every later step iterates the
        // deal's party records.
        if (deal == null) {
            String s = "PartyRules: Cannot populate parties for a null deal.";
            CLog.ErrorPrintln(s);
            throw new PartyValidationException(s);
        }

        // validate that there is a publisher
        validatePublisher(deal);

        // determine asset class as this is used throughout
        AssetClass assetClass = deriveAssetClass(deal);
        // deriveAssetClass returns null for any instrument record type it does not list, or when
        // there is no instrument record, and both rule sets need the asset class.
        if (assetClass == null) {
            String s = "PartyRules: Asset class could not be derived from the deal.";
            CLog.ErrorPrintln(s);
            throw new PartyValidationException(s);
        }

        // Aggregated Feed rules write into aggregateResult and third party rules into
        // partialResult, so each ruleset keeps its own success flag and failure reason until
        // mergeResults combines them.
        RulesEvaluationResult aggregateResult = new RulesEvaluationResult(false, null, 0);
        RulesEvaluationResult partialResult = new RulesEvaluationResult(false, null, 0);

        // apply each ruleset
        for (TradingRuleset ruleset : tradingRulesets) {
            // Rulesets other than these two are skipped, and the order of the list sets the order
            // in which the two rule sets run.
            if (TradingRuleset.AGGREGATED_FEED_NOTIFICATION.equals(ruleset)) {
                try {
                    evaluateAggregatedFeedRules(
                            aggregateResult, deal, venues, tradingRulesets, assetClass, mapiClientMode
                    );
                } catch (PartyValidationException pve) {
                    // Validation exceptions propagate to the caller and abort the whole
                    // evaluation, including target and reporting ID population. Any other
                    // exception is turned into a failure on that ruleset's result.
                    throw pve;
                } catch (Exception e) {
                    String message = "Unexpected exception while evaluating Aggregated Feed Rules";
                    CLog.ExceptionPrintln(message, e);
                    aggregateResult.setEvaluationSucceeded(false);
                    aggregateResult.setFailureReason(message + e.toString());
                }
            } else if (TradingRuleset.THIRD_PARTY.equals(ruleset)) {
                try {
                    evaluateThirdPartyRules(
                            partialResult, deal, assetClass, partyNumsByKey, thirdPartyIDs
                    );
                } catch (PartyValidationException pve) {
                    // Rethrown for the same reason as for the Aggregated Feed rules, so a missing
                    // counterparty stops the whole evaluation.
                    throw pve;
                } catch (Exception e) {
                    String message = "Unexpected exception while evaluating Third Party Rules";
                    CLog.ExceptionPrintln(message, e);
                    partialResult.setEvaluationSucceeded(false);
                    partialResult.setFailureReason(message + e.toString());
                }
            }
        }

        // The merged result succeeds when either ruleset succeeded, and its count adds both
        // evaluation counts.
        aggregateResult = mergeResults(aggregateResult, partialResult);

        // Target IDs and reporting IDs are filled in whatever the rules outcome was. Exceptions
        // here are only logged and do not change the returned result.
        try {
            populateTargetIds(deal);
        } catch (Exception e) {
            CLog.ExceptionPrintln("Unexpected exception while populating Target IDs", e);
        }

        try {
            populateReportingIds(deal);
        } catch (Exception e) {
            CLog.ExceptionPrintln("Unexpected exception while populating Reporting ID for Dodd Frank", e);
        }

        return aggregateResult;
    }

    /**
     * A method to merge two {@code RulesEvaluationResult} objects together to create a single
     * {@code RulesEvaluationResult} object.
     * 
     * @param aggregateResult The first result to be merged.
     * @param partialResult The second result to be merged with
     * the {@code aggregateResult} object.
     * @return A single combined {@code RulesEvaluationResult} object.
     */
    RulesEvaluationResult mergeResults(RulesEvaluationResult aggregateResult,
        RulesEvaluationResult partialResult) {
        // For example, an aggregate result with count 3 and reason "A" that failed, merged with a
        // partial result with count 2 and reason "B" that failed, gives count 5, failure, and
        // reason "A B".
        int evaluationCount = aggregateResult.getEvaluationCount() + partialResult.getEvaluationCount();
        boolean success = aggregateResult.getEvaluationSucceeded() ||
           partialResult.getEvaluationSucceeded();
        // Failure reasons are carried over only when both results failed; a success from either
        // side drops both reasons.
        String failureReason = null;
        if (!success) {
            failureReason = aggregateResult.getFailureReason();
            // When only one side has a reason it is used alone, so no leading or trailing space is
            // added.
            if (failureReason == null)      {   failureReason = partialResult.getFailureReason();    }
            else if (partialResult.getFailureReason() != null) {
                failureReason += " " + partialResult.getFailureReason();
            }
        }
        return new RulesEvaluationResult(success, failureReason, evaluationCount);
    }

    /**
     * Evaluates the {@code PartyRules} and populates the input deal with the appropriate
     * parties and party IDs.
     * 
     * @param rulesEvaluationResult the result to be updated by the evaluation
     * @param deal the deal being evaluated and populated
     * @param venues the list of output venues being used as input to the rules
     * @param tradingRulesets the rulesets passed on to the rules
     * @param assetClass the asset class of the deal
     * @param mapiClientMode whether the MAPI exclusion list is applied
     * @throws PartyValidationException if no venue is supplied or a root rule fails
     */
    private void evaluateAggregatedFeedRules(RulesEvaluationResult rulesEvaluationResult, CUpdatableDealRecord deal,
        List<TradingVenue> venues, List<TradingRuleset> tradingRulesets,
            AssetClass assetClass, boolean mapiClientMode) throws PartyValidationException
    {
        // Runs before the MAPI check, so counterparty and trading entity parties are left inactive
        // and never notified even when the exclusion makes this method return early.
        deactivateCounterpartyParties(deal);
        if (mapiClientMode) {
            String siteId = null;
            String subsiteId = null;
            // Without a site reference, siteId and subsiteId stay null; HashMap accepts a null
            // key, so a null site ID registered through addMapiExclusion can still match here.
            NullSafeEquals.SiteRef siteRef = NullSafeEquals.getSiteRef(deal);
            if (siteRef != null) {
                siteId = siteRef.getSiteId();
                subsiteId = siteRef.getSubsiteId();
            }

            // A site is blocked unless its subsite ID is in the set registered for it. For
            // example, site "S" registered with {"A"} lets subsite "A" through and blocks subsite
            // "B" or a null subsite.
            if (mapiExclusions.containsKey(siteId) &&
                    !mapiExclusions.get(siteId).contains(subsiteId) ) {
                rulesEvaluationResult.setEvaluationSucceeded(false);
                rulesEvaluationResult.setFailureReason(
                        "evaluateAggregatedFeedRules: Site ID '" + siteId + "' is in the MAPI exclusion list, " +
                        "so no AF rules will be evaluated and the deal will not sent to that party.");
                return;
            }
        }

        boolean rootRuleMatch = false;
        // At least one venue is required, and the venue list is passed unchanged to every root
        // rule.
        if (venues != null && !venues.isEmpty()) {
            // evaluate root level rules
            if (rules.size() != 0) {
                for (RuleNode rule : rules) {
                    // The same result object is handed to every root rule. The last two arguments
                    // are null at root level.
                    RuleOutcome outcome = rule.evaluate(rulesEvaluationResult, deal, venues, tradingRulesets, assetClass, null, null);
                    switch (outcome) {
                    case ERROR:
                        // An ERROR outcome from any root rule or its children aborts the whole
                        // evaluation with an exception instead of recording a failure.
                        String s = "PartyRules: Rules evaluation failed for root rule with id '" + rule.getName() + "' or one of it's child rules.";
                        CLog.ErrorPrintln(s);
                        throw new PartyValidationException(s);
                    case MATCH:
                        rootRuleMatch = true;
                        break;
                    default:
                        // NO_MATCH - do nothing
                        break;
                    }
                    // The result is shared across rules, so once any rule marks it successful the
                    // remaining root rules are not evaluated.
                    if (rulesEvaluationResult.getEvaluationSucceeded()) {
                        // Stop evaluating further root rules once the evaluation has succeeded
                        break;
                    }
                }
            }
            // If no evaluated root rule returned MATCH, failure is recorded even if the shared
            // result had been marked successful.
            if (!rootRuleMatch) {
                rulesEvaluationResult.setEvaluationSucceeded(false);
                rulesEvaluationResult.setFailureReason("PartyRules: No AF rules matched.");
            }
        } else {
            String s = "PartyRules: Cannot populate parties using Aggregated Feed Rules unless at least one venue is supplied.";
            CLog.ErrorPrintln(s);
            throw new PartyValidationException(s);
        }
    }

    private void evaluateThirdPartyRules( RulesEvaluationResult rulesEvaluationResult,
        CUpdatableDealRecord deal, AssetClass assetClass,
        HashMap<String, Integer> partyNumsByKey, ThirdPartyIDs thirdPartyIDs) throws PartyValidationException
    {
        // PartyContext gathers the related and unrelated counterparty and trading entity IDs used
        // to build the rule keys below.
        PartyContext partyContext = new PartyContext(deal);
        // check that both counterparties are present
        if (!partyContext.hasRelatedCounterparty()) {
            throw new PartyValidationException("ThirdPartyRuleSet: Could not find related COUNTERPARTY party.");
        }
        if (!partyContext.hasUnrelatedCounterparty()) {
            throw new PartyValidationException("ThirdPartyRuleSet: Could not find unrelated COUNTERPARTY party.");
        }

        // A TreeSet orders masked parties by MaskedParty's natural ordering, so MaskedParty must
        // be Comparable, and entries that compare equal are kept once.
        Set<MaskedParty> maskedParties = new TreeSet<>();
        // Collects every owner of every matched rule; removeDuplicateParties later uses it to drop
        // masked parties whose owner RUID is among them.
        Set<RuleOwnerKey> owners = new HashSet<>();
        Set<ThirdPartyRule> ruleSet = new HashSet<ThirdPartyRule>();
        // One applier is shared by all rules during matching and then applies the masks to the
        // deal, so any state the rules give it persists until applyMasks.
        PartyMaskApplier maskApplier = new PartyMaskApplier();

        // Keys from all three rulespaces feed one rule set, so a rule found through several keys
        // is evaluated only once when ThirdPartyRule's equals treats the copies as equal.
        addThirdPartyKeys(
                "TCID", partyContext.getRelatedCounterpartyTcid(), partyContext.getRelatedTradingEntityTcid(),
                partyContext.getUnrelatedCounterpartyTcid(), partyContext.getUnrelatedTradingEntityTcid(),
                ruleSet
        );
        addThirdPartyKeys(
                "RUID", partyContext.getRelatedCounterpartyRuid(), partyContext.getRelatedTradingEntityRuid(),
                partyContext.getUnrelatedCounterpartyRuid(), partyContext.getUnrelatedTradingEntityRuid(),
                ruleSet
        );

        addThirdPartyKeys(
                "PUBLISHER_ID", partyContext.getRelatedCounterpartyPublisherId(), partyContext.getRelatedTradingEntityPublisherId(),
                partyContext.getUnrelatedCounterpartyPublisherId(), partyContext.getUnrelatedTradingEntityPublisherId(),
                ruleSet
        );

        // Matches each collected rule against the deal and fills maskedParties and owners; a rule
        // that throws is logged and skipped.
        applyThirdPartyRules(ruleSet, rulesEvaluationResult,
                deal, assetClass, partyNumsByKey,
                maskedParties, owners, maskApplier
        );

        // Both sets must be non-empty for any removal to be possible, so the call is skipped
        // otherwise.
        if (!maskedParties.isEmpty() && !owners.isEmpty()) {
            // Remove duplicates
            removeDuplicateParties(maskedParties, owners);
        }

        // Success here means at least one masked party survives the duplicate removal; otherwise
        // the ruleset fails and the deal is left unchanged by this step.
        if (maskedParties.isEmpty()) {
            rulesEvaluationResult.setEvaluationSucceeded(false);
            rulesEvaluationResult.setFailureReason("ThirdPartyRuleSet: No third parties were added to the deal.");
        } else {
            // The new third party records are added before masks are applied, so applyMasks can
            // see them on the deal.
            addPartiesToDeal(deal, maskedParties, thirdPartyIDs);

            maskApplier.applyMasks(deal, maskedParties);
            rulesEvaluationResult.setEvaluationSucceeded(true);
        }
    }

    /**
     * Adds all Third Party rules whose keys match the given party keys.
     * A missing key is matched by the '*' wildcard, and by 'null' where rules with a
     * 'null' first or last position have been added.
     * @param rulespace The rulespace that the keys belong to.
     * @param keyA1 The first part of the key for party 1.
     * @param keyA2 The second part of the key for party 1.
     * @param keyB1 The first part of the key for party 2.
     * @param keyB2 The second part of the key for party 2.
     * @param rules The set of rules to add to.
     */
    private void addThirdPartyKeys(String rulespace, String keyA1, String keyA2,
        String keyB1, String keyB2, Set<ThirdPartyRule> rules)
    {
        boolean keyA1Null = keyA1 == null;
        boolean keyA2Null = keyA2 == null;
        boolean keyB1Null = keyB1 == null;
        boolean keyB2Null = keyB2 == null;

        // With all four IDs missing, no lookup is built and no rule is added for this rulespace.
        if (keyA1Null && keyA2Null &&
            keyB1Null && keyB2Null) {
            return; // no keys
        }

        // Key positions are, in order, unrelated counterparty, related counterparty, related
        // trading entity and unrelated trading entity. A missing related ID becomes the "*"
        // wildcard, and a present one becomes "rulespace|value".
        String party1Key = keyA1Null ? "*" : rulespace + "|" + keyA1;
        String party2Key = keyA2Null ? "*" : rulespace + "|" + keyA2;

        // The unrelated counterparty position starts as "null" and takes the value form only when
        // that ID exists.
        String tpKeyB1 = "null";
        String party4Key = keyB2Null ? "*" : rulespace + "|" + keyB2;

        if (!keyB1Null) tpKeyB1 = rulespace + "|" + keyB1;

        // These four lookups need nothing from the unrelated side. For example, with rulespace
        // TCID and related IDs "X" and "Y", the first looks up "*:TCID|X:TCID|Y:*".
        addRulesForKey(rules, "*:" + party1Key + ":" + party2Key + ":*");
        addRulesForKey(rules, "*:*:" + party2Key + ":*");
        addRulesForKey(rules, "*:" + party1Key + ":*:*");
        addRulesForKey(rules, "*:*:*:*");


        // A present unrelated counterparty ID is tried in the first position, with or without the
        // related trading entity.
        if (!keyB1Null) {
            addRulesForKey(rules, tpKeyB1 + ":*:" + party2Key + ":*");
            addRulesForKey(rules, tpKeyB1 + ":*:*:*");
        }
        else if (nullPrefixSeen) {
            // A missing unrelated counterparty ID is looked up as a literal "null" first position,
            // but only when such keys were registered.
            addRulesForKey(rules, "null:" + party1Key + ":" + party2Key + ":*");
            addRulesForKey(rules, "null:" + party1Key + ":*:*");

            if (!keyB2Null) {
                addRulesForKey(rules, "null:" + party1Key + ":*:" + party4Key);       
            }
        }

        // A present unrelated trading entity ID is tried in the fourth position, alone or with the
        // related counterparty.
        if (!keyB2Null) {
            addRulesForKey(rules, "*:" + party1Key + ":*:" + party4Key);
            addRulesForKey(rules, "*:*:*:" + party4Key);
        }
        else if (nullSuffixSeen) {
            // A missing unrelated trading entity ID is looked up as a literal "null" fourth
            // position, but only when such keys were registered.
            addRulesForKey(rules, "*:" + party1Key + ":" + party2Key + ":" + "null");
            addRulesForKey(rules, "*:*:" + party2Key + ":" + "null");
            if (!keyB1Null) {
                addRulesForKey(rules, tpKeyB1 + ":*:" + party2Key + ":" + "null");
            }
        }

        // The pair of unrelated IDs is tried together when both exist, such as
        // "TCID|U:*:*:TCID|V".
        if (!keyB1Null && !keyB2Null) {
            addRulesForKey(rules, tpKeyB1 + ":*:*:" + party4Key);
        }

        // When both unrelated IDs are missing and both null forms exist, the related pair is also
        // tried between two "null" positions.
        if (keyB1Null && nullPrefixSeen && keyB2Null && nullSuffixSeen) {
            addRulesForKey(rules, "null:" + party1Key + ":" + party2Key + ":null");
        }
    }

    /**
     * A key with no registered rules adds nothing, so most of the lookups built above are expected
     * to miss.
     */
    private void addRulesForKey(Set<ThirdPartyRule> ruleSet, String ruleKey) {

        Set<ThirdPartyRule> newRules = thirdPartyRules.get(ruleKey);
        if (newRules != null) {
            ruleSet.addAll(newRules);
        }
    }

    private void addPartiesToDeal(CUpdatableDealRecord deal, Set<MaskedParty> maskedParties,
        ThirdPartyIDs thirdPartyIds)
    {
        // Each masked party becomes a new party that is active but never notified, takes its
        // owner's role and is identified by the owner's RUID under the name "ID".
        for (MaskedParty mp : maskedParties) {
            RuleOwnerKey owner = mp.getOwner();
            UpdatablePartyRecord up = new UpdatablePartyRecord();
            up.setActive(true);
            up.setNotify(PartyNotify.NEVER);
            up.setRole(owner.getRole());
            UpdatablePartyIdRecord uid = new UpdatablePartyIdRecord();
            uid.setName("ID");
            uid.setType(PartyIdType.RUID);
            uid.setPartyId(owner.getRuid());
            up.addPartyIdRecord(uid);

            // Mask records are numbered from 0 in the order getPartyNums returns. For example,
            // party numbers 2 and 5 give mask 0 for party 2 and mask 1 for party 5.
            int i = 0;
            for (int partyNum : mp.getPartyNums()) {
                UpdatableMaskRecord mask = new UpdatableMaskRecord();
                mask.setNum(i++);
                mask.setPartyNum(partyNum);
                up.addMaskRecord(mask);
            }

            //Process any third party ID records found for the RU
            UpdatablePartyIdRecord issuerIdRecord = null;
            UpdatableTradeIdRecord utid = null;
            // Third party IDs are looked up by the owner's RUID; owners without an entry get only
            // the RUID and masks.
            if (thirdPartyIds != null && thirdPartyIds.getThirdPartyIDs().containsKey(owner.getRuid())){
                List<ThirdPartyIDs.IdInfo> idInfoList = thirdPartyIds.getThirdPartyIDs().get(owner.getRuid());

                for (int iL = 0; iL < idInfoList.size(); iL++){
                    ThirdPartyIDs.IdInfo tpInfo = idInfoList.get(iL);
                    // An issuer namespace goes onto the executing venue party, not onto the new
                    // third party; the type comes from valueOf on the same name.
                    if (tpInfo.getIDName().equals("ISSUER_NAMESPACE")){
                        issuerIdRecord = new UpdatablePartyIdRecord();
                        issuerIdRecord.setName("ID");
                        issuerIdRecord.setType(PartyIdType.valueOf(tpInfo.getIDName()));
                        issuerIdRecord.setPartyId(tpInfo.getIDValue());
                        addPartyIdToExecutingVenue(deal, issuerIdRecord);
                    }
                    else if(tpInfo.getIDName().equals("UNQ_TRANSACTION_ID")  ||
                            tpInfo.getIDName().equals("LINK_ID") ){
                        // Transaction and link IDs become trade ID records on the new party, with
                        // the first additional info as their reference.
                        utid = new UpdatableTradeIdRecord();
                        utid.setType(tpInfo.getIDName());
                        utid.setTradeId(tpInfo.getIDValue());
                        utid.setReference(tpInfo.getIDAdditionalInfo1());
                        up.addTradeIdRecord(utid);
                    }
                }
            }

            // Added to the deal before the source party number is read, so getNum returns the
            // number the party has once added.
            deal.AddPartyRecord(up);

            // The source link is set only on the last issuer record created, and only when a trade
            // ID record was also created for the same owner.
            if (issuerIdRecord != null && utid != null) {
                issuerIdRecord.setSourcePartyNum(up.getNum());
            }
        }
    }

    private void addPartyIdToExecutingVenue(CUpdatableDealRecord deal, UpdatablePartyIdRecord partyIdRecord) {
        // Creates the executing venue party if the deal has none, so the issuer ID always has a
        // party to go on.
        UpdatablePartyRecord ev = getExecutingVenueParty(deal);
        ev.addPartyIdRecord(partyIdRecord);
    }

    private UpdatablePartyRecord getExecutingVenueParty(CUpdatableDealRecord deal) {
        Iterator<UpdatablePartyRecord> it = deal.UpdatablePartyRecords();
        while(it.hasNext()) {
            UpdatablePartyRecord up = it.next();
            // The first party with the executing venue role is returned; later ones are ignored.
            if (up.getRole().equals(PartyRole.EXECUTING_VENUE)) {
                return up;
            }
        }
        // if not there, add a new one
        UpdatablePartyRecord ev = createExecutingVenueParty();
        deal.AddPartyRecord(ev);
        return ev;
    }

    private UpdatablePartyRecord createExecutingVenueParty() {
        UpdatablePartyRecord ev = new UpdatablePartyRecord();
        ev.setRole(PartyRole.EXECUTING_VENUE);
        ev.setActive(false);
        ev.setNotify(PartyNotify.NEVER);
        return ev;
    }

    /**
     * Removing through the iterator keeps the TreeSet walk valid. Several owners with the same
     * RUID remove the party once, and the count is raised once for it.
     */
    private int removeDuplicateParties(Set<MaskedParty> maskedParties, Set<RuleOwnerKey> owners) {
        // Each masked party's owner RUID is compared with every collected owner's RUID. Because
        // owners holds every owner of every matched rule, a masked party is dropped whenever its
        // owner's RUID also appears there. For example, owner RUIDs {R1, R2} remove the masked
        // parties owned by R1 or R2 and leave one owned by R3.
        int count = 0;
        Iterator<MaskedParty> it = maskedParties.iterator();
        while (it.hasNext()) {
            MaskedParty mp = it.next();
            RuleOwnerKey ruleOwnerKey = mp.getOwner();
            Iterator<RuleOwnerKey> oit = owners.iterator();
            while(oit.hasNext()) {
                RuleOwnerKey ro = oit.next();
                if (ruleOwnerKey.getRuid().equals(ro.getRuid())) {
                    it.remove();
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    private void
    applyThirdPartyRules(Set<ThirdPartyRule>   ruleSet,
           RulesEvaluationResult rulesEvaluationResult,
           CUpdatableDealRecord                deal,
           AssetClass                          assetClass,
           HashMap<String, Integer>            partyNumsByKey,
           Set<MaskedParty>                    maskedParties,
           Set<RuleOwnerKey>                   owners,
           PartyMaskApplier                    maskApplier
    ) {
        // The publisher code is read once from the immutable deal and passed to every rule.
        if (ruleSet != null) {
            // Get the publisher code of the publisher party
            String partyId = NullSafeEquals.findPartyId(deal.getImmutableInstance(), PartyRole.PUBLISHER, null, "ID", PartyIdType.PUBLISHER_CODE);
            for (ThirdPartyRule thirdPartyRule : ruleSet) {
                // The count rises before appliesTo, so rules that throw or do not match are still
                // counted.
                rulesEvaluationResult.setEvaluationCount(rulesEvaluationResult.getEvaluationCount() + 1);
                try {
                    boolean matched =
                            thirdPartyRule.appliesTo(deal, assetClass, partyNumsByKey, maskApplier, partyId);
                    List<RuleOwnerKey> ruleOwners = null;
                    if (matched) {
                        // Owners of matched rules are gathered even when the rule has no masked
                        // owners.
                        ruleOwners = thirdPartyRule.getOwners();

                        if (ruleOwners != null) {
                            owners.addAll(ruleOwners);
                        }

                        // Only rules with masked owners produce masked parties; a matched rule
                        // without them adds none.
                        List<RuleOwnerKey> mps = thirdPartyRule.getMaskedOwners();

                        if (mps != null) {
                            // Which sides are masked depends on the rule's target kind and its
                            // excluded values, and the sides are then turned into party numbers.
                            List<String> maskedRoles = getMaskedRoles(deal, thirdPartyRule);
                            Set<Integer> partyNumsForRoles = getPartyNumsForRoles(
                                    maskedRoles, deal
                            );
                            List<MaskedParty> thisSet = buildMaskedParties(mps, partyNumsForRoles);
                            // Party numbers from the new masked parties are first merged into
                            // existing entries with the same mask key.
                            if (!maskedParties.isEmpty()) {
                                mergeMaskedParties(
                                        thisSet, maskedParties
                                );
                            }

                            // A new entry that compares equal to an existing one is not added
                            // again, because of TreeSet semantics, so its numbers survive only
                            // through the merge above.
                            maskedParties.addAll(
                                    thisSet
                            );
                        }
                    }
                } catch (Exception e) {
                    // A failing rule only loses its own contribution; the loop goes on with the
                    // remaining rules.
                    CLog.ExceptionPrintln(
                        "PartyRules.evaluateThirdPartyRuleList: Unexpected exception when attempting to evaluate third party rule with name '" +
                        thirdPartyRule.getSpec().getName() + "'. As a result, this rule will not be used. !!CORRECT THIS THIRD PARTY RULE AS SOON AS POSSIBLE!!", e);
                }
            }
        }
    }

    /**
     * Looks up the reporting IDs for a deal and populates them on the parties where appropriate.
     * @param deal The deal to be populated
     */
    protected void populateReportingIds(CUpdatableDealRecord deal) {
        // The related and unrelated TCIDs choose the reporting specs for the maker and taker sides
        // below.
        PartyContext partyContext = new PartyContext(deal);
        String relatedTcid = partyContext.getRelatedTcid();
        String unrelatedTcid = partyContext.getUnrelatedTcid();

        PartyRecord reportingCenterParty = null;
        UpdatablePartyRecord makerCounterpartyParty = null;
        UpdatablePartyRecord takerCounterpartyParty = null;
        UpdatablePartyRecord makerTradingEntityParty = null;
        UpdatablePartyRecord takerTradingEntityParty = null;

        // Find the REPORTING_CENTER, COUNTERPARTY and TRADING_ENTITY parties
        Iterator<UpdatablePartyRecord> parties = deal.UpdatablePartyRecords();
        // When several parties share a role and side, the last one in the deal's order is kept.
        while (parties.hasNext()) {
            UpdatablePartyRecord up = parties.next();
            if (up.getRole().equals(PartyRole.REPORTING_CENTER)) {
                reportingCenterParty = up.getImmutableInstance();
            } else if (up.getRole().equals(PartyRole.COUNTERPARTY) &&
                    RelatedTo.MAKER.equals(up.getRelatedTo())) {
                makerCounterpartyParty = up;
            } else if (up.getRole().equals(PartyRole.COUNTERPARTY) &&
                    RelatedTo.TAKER.equals(up.getRelatedTo())) {
                takerCounterpartyParty = up;
            } else if (up.getRole().equals(PartyRole.TRADING_ENTITY) &&
                    RelatedTo.MAKER.equals(up.getRelatedTo())) {
                makerTradingEntityParty = up;
            } else if (up.getRole().equals(PartyRole.TRADING_ENTITY) &&
                    RelatedTo.TAKER.equals(up.getRelatedTo())) {
                takerTradingEntityParty = up;
            }
        }
        
        // If either counterparty is already the Dodd Frank reporting party there is nothing to do.
        if (isDoddFrankReportingParty(makerCounterpartyParty) || isDoddFrankReportingParty(takerCounterpartyParty)) {
            // If either counterparty is already the reporting party, neither side is changed.
            return;
        }

        // Without a reporting center party nothing is added, even when reporting specs exist.
        if (reportingCenterParty != null) {
            boolean makerReportingParty;
            // Check the deal's own side for an existing Dodd Frank reporting record
            if (deal.Role().equals(CDealRole.MAKER)) {
                // The deal's own side is checked for any existing Dodd Frank record, whatever its
                // role; the counterparty found for that side must not be null.
                makerReportingParty = hasDoddFrankReporting(makerCounterpartyParty, makerTradingEntityParty);
            } else {
                makerReportingParty = hasDoddFrankReporting(takerCounterpartyParty, takerTradingEntityParty);
            }

            // Only then are the reporting records built for both counterparties
            if (makerReportingParty) {
                // Either spec may be missing, which isMakerReportingParty handles by giving the
                // other side the reporting role or by using the tie break.
                ReportingSpec makerReportingSpec = reportingMappings.get("ID:TCID:" + relatedTcid);
                ReportingSpec takerReportingSpec = reportingMappings.get("ID:TCID:" + unrelatedTcid);
                boolean makerReportingParty2 = isMakerReportingParty(
                        makerReportingSpec, takerReportingSpec, deal);
                // Exactly one side is flagged as reporting party, because the taker gets the
                // negation of the maker's flag.
                addDoddFrankReporting(makerCounterpartyParty, makerReportingSpec, makerReportingParty2);
                addDoddFrankReporting(takerCounterpartyParty, takerReportingSpec, !makerReportingParty2);
            }
        }
    }

    /**
     * Null-safe and stricter than hasDoddFrankReporting, because a Dodd Frank record counts only
     * if it also has the reporting party role.
     */
    private boolean isDoddFrankReportingParty(UpdatablePartyRecord upr) {
        if (upr != null) {
            Iterator<ReportingRecord> it = upr.reportingRecords();
            while(it.hasNext()) {
                ReportingRecord rr = it.next();
                if ("DoddFrankAct".equals(rr.getType())) {
                    if (ReportingRole.REPORTING_PARTY.equals(rr.getRole())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Any Dodd Frank record counts, whatever its role. The counterparty argument must be non-null,
     * and only the trading entity may be absent.
     */
    protected boolean hasDoddFrankReporting(
            UpdatablePartyRecord makerCounterpartyParty, UpdatablePartyRecord makerTradingEntityParty) {
        Iterator<UpdatableReportingRecord> it = makerCounterpartyParty.updatableReportingRecords();
        while (it.hasNext()) {
            if (it.next().getType().equals("DoddFrankAct")) {
                return true;
            }
        }
        if (makerTradingEntityParty != null) {
            it = makerTradingEntityParty.updatableReportingRecords();
            while (it.hasNext()) {
                if (it.next().getType().equals("DoddFrankAct")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addDoddFrankReporting(UpdatablePartyRecord party, ReportingSpec reportingSpec, boolean isReportingParty) {
        String type = null;
        // Without a spec the default type "DoddFrankAct" is used, so a side with no mapping can
        // still be marked as reporting party.
        if (reportingSpec == null) {
            type = "DoddFrankAct";
        } else {
            type = reportingSpec.getType();
        }
        boolean found = false;
        int num = 0;
        // num counts the existing records, so a new record gets the next number. For example, two
        // existing records make the new one number 2.
        Iterator<UpdatableReportingRecord> it = party.updatableReportingRecords();
        while (it.hasNext()) {
            ++num;
            UpdatableReportingRecord urr = it.next();
            // Every existing record of the matching type is updated, each getting the role when
            // reporting and its own reporting ID when a spec exists.
            if (urr.getType().equals(type)) {
                found = true;
                if (isReportingParty) {
                    urr.setRole(ReportingRole.REPORTING_PARTY);
                }
                if (reportingSpec != null) {
                    UpdatableReportingIdRecord reportingIdRecord = createReportingIdRecord(reportingSpec);
                    urr.addReportingIdRecord(reportingIdRecord);
                }
            }
        }
        // A new record is created when there is none of the type and either a spec exists or the
        // side reports. A side with neither gets nothing.
        if (!found
                && ((reportingSpec == null && isReportingParty) || (reportingSpec != null))) {
            UpdatableReportingRecord urr = new UpdatableReportingRecord();
            urr.setNum(num);
            urr.setType(type);
            if (reportingSpec != null) {
                UpdatableReportingIdRecord reportingIdRecord = createReportingIdRecord(reportingSpec);
                urr.addReportingIdRecord(reportingIdRecord);
            }
            if (isReportingParty) {
                urr.setRole(ReportingRole.REPORTING_PARTY);
            }
            party.addReportingRecord(urr);
        }
    }

    /**
     * The reporting ID is the spec's key as text, always typed as reporting entity and numbered 0.
     */
    private UpdatableReportingIdRecord createReportingIdRecord(ReportingSpec reportingSpec) {
        UpdatableReportingIdRecord uridr = new UpdatableReportingIdRecord();
        uridr.setNum(0);
        uridr.setType(ReportingIdType.REPORTING_ENTITY);
        uridr.setReportingId(reportingSpec.getReportingKey().toString());
        return uridr;
    }

    /**
     * This method perform the mappings of input key to one or more output party ID records.
     *
     * @param deal The deal to be populated as a result of mapping the corresponding party ID records found.
     */
    private void populateTargetIds(CUpdatableDealRecord deal) {
        // Traverse all parties of the deal
        Iterator<UpdatablePartyRecord> it = deal.UpdatablePartyRecords();
        // Each party's existing IDs are checked in order against the mapping keys.
        while (it.hasNext()) {
            UpdatablePartyRecord up = it.next();
            // Find party ID records for the party
            Iterator<PartyIdRecord> idIt = up.partyIdRecords();
            while (idIt.hasNext()) {
                PartyIdRecord id = idIt.next();
                // For example, an ID named "ID" of type TCID with value "X" gives the key
                // "ID:TCID:X".
                String mappingKey = id.getName() + ":" + id.getType() + ":" + id.getPartyId();
                // The mapping key consists of the name, type, and actual value of the ID, separated by colons.
                if (partyIdMappings.containsKey(mappingKey)) {
                    // Retrieve mappings i.e. output party IDs to be populated for the party
                    List<PartyIdSpec> mappings = partyIdMappings.get(mappingKey);
                    // The mapped types are strings converted with PartyIdType.valueOf, so an
                    // unknown type name throws IllegalArgumentException, which evaluateRules
                    // catches and logs, ending the pass early.
                    for (int i = 0; i < mappings.size(); ++i) {
                        PartyIdSpec ps = mappings.get(i);
                        UpdatablePartyIdRecord uid = new UpdatablePartyIdRecord();
                        uid.setName(ps.getName());
                        uid.setType(PartyIdType.valueOf(ps.getType()));
                        uid.setPartyId(ps.getPartyId());
                        // A mapped ID is skipped when the party already has an ID of that type,
                        // including one added earlier in this loop.
                        addPartyIdIfAbsent(up, uid);
                    }                                       
                    // Only the first matching party ID of a party is mapped
                    break;
                }
            }
        }
    }

    /**
     * Adds the party ID unless the party already has a party ID of the same type.
     * 
     * @param party The updatable party record to potentially add the party ID to
     * @param partyId The party id to be added
     */
    private void addPartyIdIfAbsent(UpdatablePartyRecord party, UpdatablePartyIdRecord partyId) {
        // A null party or ID is ignored without logging.
        if (party == null || partyId == null) { return; }
        // An ID with a null type is always added, because the duplicate check compares types only.
        if (partyId.getType() != null) {
            Iterator<PartyIdRecord> it = party.partyIdRecords();
            while (it.hasNext()) {
                PartyIdRecord pi = it.next();
                if (partyId.getType().equals(pi.getType())) {
                    // Don't add as one already exists.
                    return;
                }
            }
        }
        party.addPartyIdRecord(partyId);
    }

    /**
     * Deactivates every COUNTERPARTY and TRADING_ENTITY party and sets it to never be notified.
     * @param deal the deal whose parties are updated
     */
    void deactivateCounterpartyParties(CUpdatableDealRecord deal) {
        // Parties with any other role, such as the publisher, keep their active and notify
        // settings.
        Iterator<UpdatablePartyRecord> it = deal.UpdatablePartyRecords();
        while (it.hasNext()) {
            UpdatablePartyRecord upr = it.next();
            PartyRole role = upr.getRole();
            if (PartyRole.COUNTERPARTY.equals(role) || PartyRole.TRADING_ENTITY.equals(role)) {
                upr.setActive(false);
                upr.setNotify(PartyNotify.NEVER);
            }
        }
    }

    AssetClass deriveAssetClass(CUpdatableDealRecord deal) {
        CInstrumentDealRecord instrumentDealRecord = deal.InstrumentDealRecord();
        if (instrumentDealRecord != null) {
            // Bullion in either currency overrides the deal type for FX cross deals; otherwise the
            // deal type's text is the subtype.
            if (instrumentDealRecord instanceof CFXCrossDealRecord) {
                CFXCrossDealRecord cfxcdr = (CFXCrossDealRecord) instrumentDealRecord;
                CFXDealType type = cfxcdr.Type();
                if (CurrencyUtils.isBullion(cfxcdr.BaseCurrency()) ||
                        CurrencyUtils.isBullion(cfxcdr.TermsCurrency())) {
                    return new AssetClass("FX.CROSS", "BULLION");
                }
                return new AssetClass("FX.CROSS", CFXDealType.toString(type));
            } else if (instrumentDealRecord instanceof CMMDealRecord) {
                return new AssetClass("MM.DEPOSIT");
            } else if (instrumentDealRecord instanceof CIRDVDealRecord) {
                CIRDVDealRecord idr = (CIRDVDealRecord)instrumentDealRecord;
                CIRDVDealType type = idr.Type();
                // The subtype is added only when the deal's instrument text matches, ignoring
                // case; otherwise the class has no subtype.
                if ("IRDV.REFINITIV".equalsIgnoreCase(deal.Instrument())) {
                    return new AssetClass("IRDV.REFINITIV", CIRDVDealType.toString(type));
                }
                return new AssetClass("IRDV");
            } else if (instrumentDealRecord instanceof CUnknownDealRecord) {
                CUnknownDealRecord udr = (CUnknownDealRecord)instrumentDealRecord;
                CUnknownDealType type = udr.Type();
                // Uses the same instrument text check as IRDV, but for the unknown deal type.
                if ("UNKNOWN".equalsIgnoreCase(deal.Instrument())) {
                    return new AssetClass("UNKNOWN", CUnknownDealType.toString(type));
                }
                return new AssetClass("UNKNOWN");
            } else if (instrumentDealRecord instanceof CFXDerivativeDealRecord) {
                CFXDerivativeDealRecord fdr = (CFXDerivativeDealRecord)instrumentDealRecord;
                // For FX derivatives, leg 0 decides deliverability, and a null flag counts as
                // deliverable, which gives "FXO".
                CFXDerivativeLegRecord legRecord = fdr.LegWithNum(0);
                if (legRecord != null) {
                    Boolean nonDeliverable = legRecord.isNonDeliverable();
                    if (Boolean.TRUE.equals(nonDeliverable)) {
                        return new AssetClass("FX.OPTIONS", "NDO");
                    } else {
                        return new AssetClass("FX.OPTIONS", "FXO");
                    }
                } else {
                    // We don't have a leg record asset subType should be 'FXO' if we can't find a leg 0.
                    CLog.WarningPrintln(
                            "PartyRules: Could not find leg 0 on FXO deal when trying to find the asset class, " +
                                    "assuming sub type is 'FXO'"
                    );
                    return new AssetClass("FX.OPTIONS", "FXO");
                }
            } else if (instrumentDealRecord instanceof FRADealRecord) {
                // FRA, FI and repo deals get a class with no subtype.
                return new AssetClass("TR.FRA");
            } else if (instrumentDealRecord instanceof FIDealRecord) {
                return new AssetClass("FI");
            } else if (instrumentDealRecord instanceof CRepoDealRecord) {
                return new AssetClass("REPO");
            }
        }
        // Any other instrument record type, or none at all, yields null, which evaluateRules
        // rejects.
        return null;
    }

    /**
     * Requires exactly one publisher party with at least one party ID, and throws otherwise, which
     * aborts evaluateRules.
     */
    void validatePublisher(CUpdatableDealRecord deal) throws PartyValidationException {
        // ensure that exactly one party has a role of PUBLISHER
        UpdatablePartyRecord publisher = null;
        Iterator<UpdatablePartyRecord> it = deal.UpdatablePartyRecords();
        while (it.hasNext()) {
            UpdatablePartyRecord up = it.next();
            // The scan stops with an exception at the second publisher found, so later parties are
            // not examined.
            if (PartyRole.PUBLISHER.equals(up.getRole())) {
                if (publisher == null) {
                    publisher = up;
                } else {
                    String s = "PartyRules: Found more than one party with a role of '" + PartyRole.PUBLISHER.toString() + "'";
                    CLog.ErrorPrintln(s);
                    throw new PartyValidationException(s);
                }
            }
        }

        if (publisher == null) {
            String s = "PartyRules: Did not find a party with a role of '" + PartyRole.PUBLISHER.toString() + "'";
            CLog.ErrorPrintln(s);
            throw new PartyValidationException(s);
        } else {
            // Default the "active" flag for the publisher party if it is absent
            if (publisher.getActive() == null) {
                // A publisher with no active flag is made active; an explicit false is left
                // unchanged.
                publisher.setActive(Boolean.TRUE);
            }
            // ensure that there is at least one party ID for the publisher
            if (!NullSafeEquals.hasPartyIds(publisher)) {
                // The check uses NullSafeEquals.hasPartyIds, and a publisher without IDs fails
                // even after its active flag was defaulted.
                String s = "PartyRules: Publisher party did not contain any party IDs";
                CLog.ErrorPrintln(s);
                throw new PartyValidationException(s);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PartyRules) {
            PartyRules that = (PartyRules) obj;
            // Only the root rule lists are compared, in order, by each node's equals; third party
            // rules, mappings and exclusions are not compared.
            if (rules.size() != that.rules.size()) {
                return false;
            }
            for (int i = 0; i < rules.size(); ++i) {
                RuleNode thisRule = rules.get(i);
                RuleNode thatRule = that.rules.get(i);
                if (!thisRule.equals(thatRule)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        throw new UnsupportedOperationException("not yet implemented");
    }

    /**
     * Returns how many nodes of the kind were removed across the whole tree, and logs and returns
     * 0 for a null kind.
     */
    int removeRulesOfType(RuleKind ruleKind) {
        if (ruleKind == null) {
            CLog.ErrorPrintln("PartyRules: Can't remove any rules if no rule type is supplied.");
            return 0;
        } else {
            return removeRulesUnder(ruleKind, null);
        }
    }

    private int removeRulesUnder(RuleKind ruleKind, RuleNode root) {
        if (ruleKind == null) {
            CLog.ErrorPrintln("PartyRules: Can't remove any rules if no rule type is supplied.");
            return 0;
        } else {
            int count = 0;
            // A null root means the root rule list; otherwise the given node's children are
            // processed.
            List<RuleNode> list = (root == null) ? rules : root.getChildren();
            // The loop walks a copy because removals and promoted children change the live list
            // during the loop.
            List<RuleNode> toRemove = new ArrayList<>(list);
            for (RuleNode node : toRemove) {
                // Need to do this first. If this is a matching rule, we are going to move it's children up to a level
                // where the count will pick them up (!!). This would break when preparing to remove children of non-matching
                // rules, therefore we need to count first.
                count += removeRulesUnder(ruleKind, node);
                // Children were already processed by the recursive call above, so promoted
                // children need no second visit, and the copy keeps them from being revisited.
                if (ruleKind.equals(node.getKind())) {
                    ++count;
                    if (root == null) {
                        rules.remove(node);
                    } else {
                        root.removeChild(node);
                    }
                    // Iterate through node's children and move them up a level
                    List<RuleNode> nodeChildren = new ArrayList<>(node.getChildren());
                    // Promoted children are appended at the end of the parent list and renamed to
                    // the removed node's key. For example, removing A with children B and C leaves
                    // B and C last in the list, both named with A's key.
                    for (RuleNode child : nodeChildren) {
                        if (root == null) {
                            rules.add(child);
                        } else {
                            root.addChild(child);
                        }
                        // Give the child the key of the removed node
                        child.setName(node.getKey());
                    }
                }
            }
            return count;
        }

    }

    /**
     * Adds root.countIds for every node below root, depth first, and with a null root it starts
     * from every root rule; a null type logs and returns 0.
     */
    public int removePartyIdsOfType(PartyIdType id, RuleNode root) {
        if (id == null) {
            CLog.ErrorPrintln("PartyRules: Can't remove any party IDs if no party ID type is supplied.");
            return 0;
        } else {
            int count = 0;
            final List<RuleNode> list;
            if (root == null) {
                list = rules;
            } else {
                // The root's own count is added before its children are visited.
                count += root.countIds(id);
                list = root.getChildren();
            }
            for (RuleNode node : list) {
                count += removePartyIdsOfType(id, node);
            }
            return count;
        }

    }

    /**
     * Sums getLeafCount over every leaf node, so the result can exceed the number of leaf nodes.
     */
    int countLeafRules() {
        int count = 0;
        List<RuleLeaf> leaves = new ArrayList<>();
        collectLeafRules(rules, leaves);
        for (RuleLeaf leaf :leaves) {
            count += leaf.getLeafCount();
        }
        return count;
    }

    private RuleLeaf collectLeafRules(List<RuleNode> nodes, List<RuleLeaf> leaves) {
        for (RuleNode node : nodes) {
            // A RuleLeaf is not descended into, so any children it has do not add to the count.
            if (node instanceof RuleLeaf) {
                leaves.add((RuleLeaf)node);
            } else {
                collectLeafRules(node.getChildren(), leaves);
            }
        }
        return null;
    }

    // Returns whether the maker is reporting party.
    // The reporting specs of both sides are compared first; if that gives a tie, an asset class
    // specific tie break is used, and the maker is the default reporting party.
    protected boolean isMakerReportingParty(ReportingSpec makerReportingSpec, ReportingSpec takerReportingSpec, CUpdatableDealRecord deal) {
        boolean doTieBreaker = false;
        // If neither maker nor taker has a reporting spec, do the tie break
        if (makerReportingSpec == null && takerReportingSpec == null) {
            doTieBreaker = true;
        } else if (makerReportingSpec == null && takerReportingSpec != null) {
            // A single spec decides at once, because the side that has one reports.
            return false;
        } else if (makerReportingSpec != null && takerReportingSpec == null) {
            return true;
        } else if (makerReportingSpec != null && takerReportingSpec != null) {
            // If the reporting keys differ, the maker reports unless its key is the lower one
            int compareResult = makerReportingSpec.getReportingKey().compareTo(takerReportingSpec.getReportingKey());
            // Keys are ordered by ReportingKey's compareTo, and the maker reports when its key is
            // the higher one. For example, maker key B against taker key A returns true.
            if (compareResult != 0) {
                if (compareResult < 0) {
                    return false;
                }
                return true;
            }
            // Equal keys go to the tie break
            doTieBreaker = true;
        }

        // if we get here without doing the tie-breaker, there's a bug in the logic above
        if (!doTieBreaker) {
            CLog.ErrorPrintln("isMakerReportingParty: should not reach this far without a tie break having been found.");
        }

        //
        // Tie break - defaults to Maker
        //
        if (deal != null) {
            // The tie break depends on the instrument record type, and any type not listed falls
            // through to the default of maker.
            CInstrumentDealRecord instrumentDealRecord = deal.InstrumentDealRecord();
            if (instrumentDealRecord != null) {
                if (instrumentDealRecord instanceof CFXCrossDealRecord) {
                    CFXCrossDealRecord fdr = (CFXCrossDealRecord)instrumentDealRecord;
                    // FX Cross: compare the taker side of the basis leg with the alphabetical order of the currencies
                    boolean takerBuysBase = getFxTakerBuysBase(fdr, deal.GTMSId());
                    // Missing fields in either helper default to true, so a deal lacking them
                    // makes the maker report.
                    boolean baseCurrencyAlphabeticallyFirst = isFxBaseCurrencyAlphabeticallyFirst(fdr, deal.GTMSId());
                    // The maker reports when both flags agree. For example, with EUR base against
                    // USD terms (base first) and a taker buying the base, the maker reports; if
                    // the taker sells the base, the taker reports.
                    return baseCurrencyAlphabeticallyFirst ^ takerBuysBase ? false : true;
                } else if (instrumentDealRecord instanceof CIRDVDealRecord) {
                    CIRDVDealRecord irdv = (CIRDVDealRecord)instrumentDealRecord;
                    // IRDV: a Fixed-Floating swap uses the taker side, otherwise the highest LEI or TCID
                    if (isIrsOisFixedFloating(irdv, deal.GTMSId())) {
                        // For a Fixed-Floating swap the maker reports exactly when the taker buys
                        // on leg 0.
                        return getIrsOisTakerBuys(irdv, deal.GTMSId());
                    }
                    // For any other IRDV deal, the side with the higher LEI or TCID reports.
                    return isMakerLeiOrTcidHighest(deal.getImmutableInstance());
                } else if (instrumentDealRecord instanceof CFXDerivativeDealRecord) {
                    CFXDerivativeDealRecord fdr = (CFXDerivativeDealRecord)instrumentDealRecord;
                    // FX Option: use the sign of the user premium price, and the option legs if it is zero
                    CDealRole role = deal.Role();
                    // A missing role is treated as maker before the premium sign is read.
                    if (role == null) {
                        CLog.ErrorPrintln("isMakerReportingParty: " +
                        		"Failed to find the role on deal '" + deal.GTMSId() + "', assuming MAKER role.");
                        role = CDealRole.MAKER;
                    }
                    // A missing or unparseable premium reads as 0, which sends the deal to the
                    // leg-based tie break.
                    BigDecimal premium = getFxoUserPremiumPrice(fdr, deal.GTMSId());
                    // The maker reports when the maker side has a negative premium sign, that is,
                    // a taker with a positive premium or a maker with a negative one.
                    if (CDealRole.TAKER.equals(role) && premium.signum() == 1 || CDealRole.MAKER.equals(role) && premium.signum() == -1) {
                        return true;
                    } else if (CDealRole.TAKER.equals(role) && premium.signum() == -1 || CDealRole.MAKER.equals(role) && premium.signum() == 1) {
                        return false;
                    } else if (premium.signum() == 0) {
                        // signum only returns -1, 0 or 1, so one of these three branches always
                        // returns.
                        return isMakerReportingPartyFxoFxTieBreaker(fdr, role, deal.GTMSId());
                    }
                } else if (instrumentDealRecord instanceof FRADealRecord) {
                    // A missing flag or leg counts as the taker borrowing, which makes the taker
                    // report.
                    FRADealRecord fdr = (FRADealRecord)instrumentDealRecord;
                    // FRA: the maker reports unless the taker borrows
                    return !getFraTakerBorrows(fdr, deal.GTMSId());
                }
            }
            else 
            {
                CLog.WarningPrintln("isMakerReportingParty: Deal instrument is null, so default tie breaker behaviour will be used.");
            }
        }
        else 
        {
            CLog.WarningPrintln("isMakerReportingParty: Deal is null, so default tie breaker behaviour will be used.");
        }
        // Reached for null deals, missing instrument records and unlisted types; the maker is the
        // default reporting party.
        return true;
    }

    private boolean isMakerReportingPartyFxoFxTieBreaker(CFXDerivativeDealRecord fdr, CDealRole role, String gtmsId) {
        FXDerivativeCurrencyBasisType currencyBasis = fdr.CurrencyBasis();
        if (currencyBasis == null) {
            CLog.ErrorPrintln("isMakerReportingPartyFromFxoFxTieBreaker: " +
                    "Failed to find the currency_basis on deal '" + gtmsId + "', assuming CCY1_IS_BASE.");
            // A missing basis falls back to currency 1 as base; a missing currency or basis leg
            // instead makes the maker report at once.
            currencyBasis = FXDerivativeCurrencyBasisType.CCY1_IS_BASE;
        }
        String ccy1 = fdr.Currency1();
        if (ccy1 == null) {
            CLog.ErrorPrintln("isMakerReportingPartyFromFxoFxTieBreaker: " +
                    "Failed to find ccy1 on deal '" + gtmsId + "', assuming Maker is reporting party.");
            return true;
        }
        String ccy2 = fdr.Currency2();
        if (ccy2 == null) {
            CLog.ErrorPrintln("isMakerReportingPartyFromFxoFxTieBreaker: " +
                    "Failed to find ccy2 on deal '" + gtmsId + "', assuming Maker is reporting party.");
            return true;
        }
        // The basis leg is the last leg. For example, a deal with 2 legs uses leg 1.
        int basisLegNum = fdr.NumLegs() - 1;
        CFXDerivativeLegRecord basisLegRecord = fdr.LegWithNum(basisLegNum);
        if (basisLegRecord == null) {
            CLog.ErrorPrintln("isMakerReportingPartyFromFxoFxTieBreaker: " +
                    "Failed to find leg " + basisLegNum + " on deal '" + gtmsId + "', assuming Maker is reporting party.");
            return true;
        }
        // Missing taker_buys and options_put flags both default to true, and are logged rather
        // than rejected.
        boolean takerBuys = true;
        if (basisLegRecord.TakerBuys() != null) {
            takerBuys = basisLegRecord.TakerBuys();
        } else {
            CLog.ErrorPrintln("isMakerReportingPartyFromFxoFxTieBreaker: " +
                    "Failed to find taker_buys on leg " + basisLegNum + " on deal '" + gtmsId + "', assuming true.");   
        }
        String putCurrency = basisLegRecord.PutCurrency();
        String callCurrency = basisLegRecord.CallCurrency();
        boolean optionsPut = true;
        if (basisLegRecord.optionsPut() != null) {
            optionsPut = basisLegRecord.optionsPut();
        } else {
            CLog.ErrorPrintln("isMakerReportingPartyFromFxoFxTieBreaker: " +
                    "Failed to find options_put on leg " + basisLegNum + " on deal '" + gtmsId + "', assuming true.");  
        }
        
        // The currency basis decides which of the two currencies is the base currency
        String baseCcy;
        String termsCcy;
        // Any basis other than currency 1 as base swaps the two currencies.
        if (FXDerivativeCurrencyBasisType.CCY1_IS_BASE.equals(currencyBasis)) {
            baseCcy = ccy1;
            termsCcy = ccy2;
        } else {
            baseCcy = ccy2;
            termsCcy = ccy1;
        }
        // Equal currency codes count as base first, because the comparison uses less than or
        // equal.
        boolean baseCurrencyAlphabeticallyFirst = baseCcy.compareTo(termsCcy) <= 0;
        
        // Derived from the taker side, the option type and whether the base currency is the put or call currency
        boolean def;
        // def is true when the taker buys a call on the base or a put on the terms, or when the
        // taker sells a put on the base or a call on the terms. A base currency that matches
        // neither the put nor the call currency falls into the else branches.
        if (takerBuys) {
            if (optionsPut) {
                if (baseCcy.equals(putCurrency)) {
                    def = false;
                } else {
                    def = true;
                }
            } else {
                if (baseCcy.equals(callCurrency)) {
                    def = true;
                } else {
                    def = false;
                }
            }
        } else {
            if (optionsPut) {
                if (baseCcy.equals(putCurrency)) {
                    def = true;
                } else {
                    def = false;
                }
            } else {
                if (baseCcy.equals(callCurrency)) {
                    def = false;
                } else {
                    def = true;
                }
            }
        }
        // Returns true when def equals baseCurrencyAlphabeticallyFirst. For example, EUR base
        // against USD terms with the taker buying a EUR put gives def false against true, so the
        // taker reports.
        return !(def ^ baseCurrencyAlphabeticallyFirst);
    }

    /**
     * Any missing or unparseable premium becomes 0 and is logged, so the caller always gets a
     * value to read the sign of.
     */
    private BigDecimal getFxoUserPremiumPrice(CFXDerivativeDealRecord fdr, String gtmsId) {
        String upp = fdr.UserPremiumPrice();
        if (upp != null) {
            try {
                return new BigDecimal(upp);
            } catch (NumberFormatException nfe) {
                CLog.ErrorPrintln("getFxoUserPremiumPrice: Failed to parse user_premium_price value '" +
                        upp + "' into a BigDecimal on deal '" + gtmsId + "', assuming 0.");
                return new BigDecimal(0);
            }
        } else {
            CLog.ErrorPrintln("getFxoUserPremiumPrice: Failed to find user_premium_price on deal '" +
                    gtmsId + "', assuming 0.");
            return new BigDecimal(0);
        }  
    }
    
    /**
     * LEIs are compared only when both counterparties have one; otherwise both sides fall back to
     * TCIDs, so IDs of different types are never compared.
     */
    private boolean isMakerLeiOrTcidHighest(CDealRecord deal) {
        // Prefer LEI comparison, falling back to TCID comparison if either LEI is missing
        String makerLeiPid = NullSafeEquals.findPartyId(deal, PartyRole.COUNTERPARTY, RelatedTo.MAKER, "ID", PartyIdType.LEI);
        String takerLeiPid = NullSafeEquals.findPartyId(deal, PartyRole.COUNTERPARTY, RelatedTo.TAKER, "ID", PartyIdType.LEI);
        if (makerLeiPid == null || takerLeiPid == null) {
            // This replaces both values, so an LEI found on only one side is dropped.
            makerLeiPid = NullSafeEquals.findPartyId(deal, PartyRole.COUNTERPARTY, RelatedTo.MAKER, "ID", PartyIdType.TCID);
            takerLeiPid = NullSafeEquals.findPartyId(deal, PartyRole.COUNTERPARTY, RelatedTo.TAKER, "ID", PartyIdType.TCID);
        }
        if (makerLeiPid != null && takerLeiPid != null) {
            // The comparison ignores case, and equal IDs give the maker. For example, "abc"
            // against "ABD" gives a negative result, so the taker reports.
            int compare = makerLeiPid.toUpperCase().compareTo(takerLeiPid.toUpperCase());
            // If LEIs or TCIDs match we just default to maker
            return compare >= 0 ? true : false;
        } else {
            CLog.ErrorPrintln("isMakerLeiOrTcidHighest: Failed to find LEIs or TCIDs on both the MAKER and TAKER COUNTERPARTY " +
                    "on deal '" + deal.GTMSId() + "', assuming MAKER as highest ID.");
            return true;
        }
    }

    /**
     * A missing leg 0 or taker_buys flag is logged and read as the taker buying, which makes the
     * maker report.
     */
    private boolean getIrsOisTakerBuys(CIRDVDealRecord irdv, String gtmsId) {
        CIRDVLegRecord legRecord = irdv.LegWithNum(0);
        if (legRecord != null) {
            Boolean takerBuys = legRecord.TakerBuys();
            if (takerBuys != null) {
                return takerBuys;
            } else {
                CLog.ErrorPrintln("getIrsOisTakerBuys: Could not find taker_buys flag on leg 0 on deal '" +
                        gtmsId + "', assuming taker buys.");
                return true;
            }
        } else {
            CLog.ErrorPrintln("getIrsOisTakerBuys: Could not find leg 0 on deal '" +
                    gtmsId + "', assuming taker buys.");
            return true;
        }
    }

    /**
     * Only stream 0 fixed with stream 1 floating qualifies; the reverse order, or a missing leg or
     * stream, returns false.
     */
    private boolean isIrsOisFixedFloating(CIRDVDealRecord irdv, String gtmsId) {
        CIRDVLegRecord legRecord = irdv.LegWithNum(0);
        if (legRecord != null) {
            CIRDVStreamRecord streamRecord0 = legRecord.IRDVStreamWithNum(0);
            if (streamRecord0 != null) {
                CIRDVStreamRecord streamRecord1 = legRecord.IRDVStreamWithNum(1);
                if (streamRecord1 != null) {
                    return (CIRDVStreamType.FIXED.equals(streamRecord0.Type()) &&
                            CIRDVStreamType.FLOATING.equals(streamRecord1.Type()));
                } else {
                    CLog.ErrorPrintln("isIrsOisFixedFloating: Could not find stream 1 on leg 0 on deal '" +
                            gtmsId + "', assuming not Fixed-Floating.");
                    return false;
                }
            } else {
                CLog.ErrorPrintln("isIrsOisFixedFloating: Could not find stream 0 on leg 0 on deal '" +
                        gtmsId + "', assuming not Fixed-Floating.");
                return false;
            }
        } else {
            CLog.ErrorPrintln("isIrsOisFixedFloating: Could not find leg 0 on deal '" +
                    gtmsId + "', assuming not Fixed-Floating.");
            return false;
        }
    }

    /**
     * Returns leg 0's flag, with a missing flag or leg read as the taker borrowing.
     */
    private boolean getFraTakerBorrows(FRADealRecord fdr, String gtmsId) {
        FRALegRecord legRecord = fdr.legWithNum(0);
        if (legRecord != null) {
            Boolean takerBorrows = legRecord.takerBorrows();
            if (takerBorrows != null) {
                return takerBorrows;
            } else {
                CLog.ErrorPrintln("getFraTakerBorrows: Could not find taker_borrows flag on leg 0 on deal '" +
                        gtmsId + "', assuming taker borrows.");
                return true;
            }
        } else {
            CLog.ErrorPrintln("getFraTakerBorrows: Could not find leg 0 on deal '" +
                    gtmsId + "', assuming taker borrows.");
            return true;
        }
    }

    /**
     * The currencies come from the FX cross deal's base and terms fields, and a missing one makes
     * the method return true.
     */
    private boolean isFxBaseCurrencyAlphabeticallyFirst(CFXCrossDealRecord fdr, String gtmsId) {
        String ccy1 = fdr.BaseCurrency();
        if (ccy1 == null) {
            CLog.ErrorPrintln("isFxBaseCurrencyAlphabeticallyFirst: Could not find ccy1 (base currency) on deal '" +
                    gtmsId + "', assuming true.");
            return true;
        }
        String ccy2 = fdr.TermsCurrency();
        if (ccy2 == null) {
            CLog.ErrorPrintln("isFxBaseCurrencyAlphabeticallyFirst: Could not find ccy2 (terms currency) on deal '" +
                    gtmsId + "', assuming true.");
            return true;
        }
        // Plain String comparison, so case differences affect the order and equal codes return
        // true.
        return ccy1.compareTo(ccy2) <= 0 ? true : false;
    }

    private boolean getFxTakerBuysBase(CFXCrossDealRecord fdr, String gtmsId) {
        // The last leg is the basis leg, as in the FX option tie break; a missing leg or flag is
        // read as the taker buying the base.
        int basisLegNum = fdr.NumLegs() - 1;
        CFXCrossLegRecord basisLegRecord = fdr.LegWithNum(basisLegNum);
        if (basisLegRecord != null) {
            Boolean takerBuysBase = basisLegRecord.TakerBuysBase();
            if (takerBuysBase != null) {
                return takerBuysBase;
            } else {
                CLog.ErrorPrintln("getFxTakerBuysBase: Could not find taker_buys_base flag on leg " +
                        basisLegNum + " on deal '" + gtmsId + "', assuming taker buys base.");
                return true;
            }
        } else {
            CLog.ErrorPrintln("getFxTakerBuysBase: Could not find leg " + basisLegNum + " on deal '" +
                    gtmsId + "', assuming taker buys base.");
            return true;
        }
    }

    /**
     * Holds the reporting type and key of one side; the key decides the reporting party in
     * isMakerReportingParty and becomes the reporting ID text in createReportingIdRecord.
     */
    public static class ReportingSpec {
        private String type;
        private ReportingKey reportingKey;

        public ReportingSpec(String type, ReportingKey reportingKey) {
            super();
            this.type = type;
            this.reportingKey = reportingKey;
        }

        public String getType() {
            return type;
        }

        public ReportingKey getReportingKey() {
            return reportingKey;
        }

    }
    
    /**
     * An output party ID mapping whose type is kept as text and turned into a PartyIdType by
     * valueOf in populateTargetIds.
     */
    public static class PartyIdSpec {
        private String name;
        private String type;
        private String partyId;

        public PartyIdSpec(String name, String type, String partyId) {
            super();
            this.name = name;
            this.type = type;
            this.partyId = partyId;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPartyId() {
            return partyId;
        }

    }

    /**
     * Registers a site with an empty allowed set, which blocks every subsite; calling it again
     * keeps any allowed IDs already added.
     */
    public void addMapiExclusion(String siteId) {
        if (!mapiExclusions.containsKey(siteId)) {
            mapiExclusions.put(siteId, new HashSet<String>());
        }
    }

    public void addMapiAllowedTrader(String siteId, String traderId) {
        // The site is registered first if needed, so allowing an ID also blocks the site for every
        // ID not in its set.
        addMapiExclusion(siteId);
        Set<String> traders = mapiExclusions.get(siteId);
        if (traders != null) {
            traders.add(traderId);
        } else {
            CLog.ErrorPrintln("Attempt was made to add allowed trader '" + traderId +
                    "' for MAPI excluded site ID '" + siteId + "', but that site ID has not been MAPI excluded.");
        }
    }

    public String getPartyIdValue(PartyRecord pr, PartyIdType partyIdType) {
        Iterator<PartyIdRecord> it = pr.partyIdRecords();
        while (it.hasNext()) {
            PartyIdRecord pir = it.next();
            // Identity comparison works because PartyIdType values are enum constants; the first
            // matching ID is returned, and null is returned if there is none.
            if (pir.getType() == partyIdType) {
                return pir.getPartyId();
            }
        }
        return null;
    }

    /**
     * Returns the roles whose parties are to be masked for the given third party rule.
     * @param deal the deal being evaluated
     * @param tpr the matched third party rule
     * @return the names of the roles to be masked
     */
    public List<String> getMaskedRoles(CUpdatableDealRecord deal, ThirdPartyRule tpr) {
        // Other target kinds return an empty list, so the rule masks no parties.
        List<String> roles = new ArrayList<>();
        RuleSpec.TargetKind tk = tpr.getSpec().getTargetKind();
        // BOTH masks the maker and taker sides without checking excluded values.
        if (tk == RuleSpec.TargetKind.BOTH) {
            roles.add("MAKER");
            roles.add("TAKER");
        } else if (tk == RuleSpec.TargetKind.COUNTERPARTY) {
            RelatedTo counterpartyRole=null;
            String relatedPartyIdValue=null;
            String unrelatedPartyIdValue=null;

            // The masked side is the one opposite the deal's own role; a deal role that is neither
            // maker nor taker gives no roles.
            if ("MAKER".equals(deal.Role().toString())) {
                counterpartyRole = RelatedTo.TAKER;
            } else if ("TAKER".equals(deal.Role().toString())) {
                counterpartyRole = RelatedTo.MAKER;
            } else {
                CLog.ErrorPrintln("Error when setting attempting to find the roles for masking: deal role is not set." ) ;
                return roles;
            }

            // The rule's party ID type picks which ID of the opposite counterparty and trading
            // entity is checked; either may be missing.
            PartyIdType partyIdType = tpr.getSpec().getPartyIdType();
            Iterator<PartyRecord> it = deal.PartyRecords();


            // When several parties share a role on that side, the last one found wins.
            while (it.hasNext()) {
                PartyRecord pr = it.next();
                if (pr.getRole() == PartyRole.COUNTERPARTY &&
                        pr.getRelatedTo() == counterpartyRole) {
                    relatedPartyIdValue = getPartyIdValue(pr, partyIdType);
                } else if (pr.getRole() == PartyRole.TRADING_ENTITY &&
                        pr.getRelatedTo() == counterpartyRole) {
                    unrelatedPartyIdValue = getPartyIdValue(pr, partyIdType);
                }
            }

            // Excluded values are stored as the type name followed by "|" and the value, or as
            // "null|" and the value when the rule has no type. For example, "TCID|X" excludes an
            // ID of value X.
            String matchValuePrefix = (partyIdType == null) ? "null|" : partyIdType.name() + "|";

            // Mask the counterparty side unless the rule excludes its party ID values
            if ((relatedPartyIdValue != null && !tpr.getExcludedValues().contains(matchValuePrefix + relatedPartyIdValue)) ||
                (unrelatedPartyIdValue != null && !tpr.getExcludedValues().contains(matchValuePrefix + unrelatedPartyIdValue))) {
                // The side is masked if either of its IDs is present and not excluded. It is
                // skipped only when no present ID gets through.
                roles.add(counterpartyRole.toString());
            }
        }
        return roles;
    }

    /**
     * Returns the numbers of all the parties of the deal that are related to one of the supplied roles.
     * @param roles the names of the roles
     * @param deal the deal whose parties are searched
     * @return the sorted party numbers
     */
    public Set<Integer> getPartyNumsForRoles(List<String> roles, CUpdatableDealRecord deal) {
        // A TreeSet returns the party numbers in ascending order, so mask numbering in
        // addPartiesToDeal follows party order.
        Set<Integer> partyNums = new TreeSet<>();
        Iterator<PartyRecord> partyRecs = deal.PartyRecords();
        while (partyRecs.hasNext()) {
            PartyRecord pr = partyRecs.next();
            // Parties without a related side, such as the publisher, are never included; roles are
            // matched by the related side's text.
            if (pr.getRelatedTo() != null && roles.contains(pr.getRelatedTo().toString()))
            {
                partyNums.add(pr.getNum());
            }
        }

        return partyNums;
    }

    /**
     * Gets a list of masked parties, one for each supplied owner, each masking the supplied party numbers.
     * @param mps the owners
     * @param partyNums the party numbers to be masked
     * @return the masked parties
     */
    public List<MaskedParty> buildMaskedParties(List<RuleOwnerKey> mps, Set<Integer> partyNums) {
        // Each owner gets one masked party, built from the same partyNums set that is passed to
        // every constructor call.
        List<MaskedParty> maskedParties = new ArrayList<>();
        for (RuleOwnerKey owner : mps) {
            maskedParties.add(new MaskedParty(owner, partyNums));
        }
        return maskedParties;
    }

    /**
     * Merges in masked parties with a given list of masked parties.
     * @param mpList the masked parties to be merged in
     * @param maskedPartySet the masked parties that receive the party numbers
     */
    public void mergeMaskedParties(List<MaskedParty> mpList, Set<MaskedParty> maskedPartySet) {
        // Every pair is compared, and an existing entry merges the party numbers of each new entry
        // with an equal mask key; the new entries themselves are left unchanged.
        for (MaskedParty mp1 : maskedPartySet) {
            for (MaskedParty mp2 : mpList) {
                if (mp1.getMaskKey().equals(mp2.getMaskKey())) {
                    mp1.mergePartyNums(mp2.getPartyNums());
                    CLog.InfoPrintln ("Merged party nums to be masked of: " + mp1.getMaskKey());
                }
            }
        }
    }


}
