package com.elrinor.lbnblotter.util;

import java.util.Arrays;

import com.ixdefen.lbn.spi.record.AllocationType;

/**
 * One allocation of a deal leg: the account it goes to, its amounts, time and settlement lines.
 */
public class Allocation {

    private String account;
    private double dealtAmount;
    private double contraAmount;
    private String dealTime;
    private AllocationType allocationType;
    private final String[][] settlementLines = new String[2][3];

    /** Sorts the strings in their natural order (the filter dialog's values). */
    public static void sort(String[] values) {
        Arrays.sort(values);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setDealtAmount(double dealtAmount) {
        this.dealtAmount = dealtAmount;
    }

    public double getDealtAmount() {
        return dealtAmount;
    }

    public void setContraAmount(double contraAmount) {
        this.contraAmount = contraAmount;
    }

    public double getContraAmount() {
        return contraAmount;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    /** The set lines of settlement 0 or 1, joined by " / ". */
    public String getSettlement(int settlement) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < settlementLines[settlement].length; i++) {
            if (settlementLines[settlement][i] != null) {
                text.append(text.length() > 0 ? " / " : "").append(settlementLines[settlement][i]);
            }
        }
        return text.toString();
    }

    public void setAllocationType(AllocationType allocationType) {
        this.allocationType = allocationType;
    }

    public AllocationType getAllocationType() {
        return allocationType;
    }

    public void setSettlement0Line1(String line) {
        settlementLines[0][0] = line;
    }

    public void setSettlement0Line2(String line) {
        settlementLines[0][1] = line;
    }

    public void setSettlement0Line3(String line) {
        settlementLines[0][2] = line;
    }

    public void setSettlement1Line1(String line) {
        settlementLines[1][0] = line;
    }

    public void setSettlement1Line2(String line) {
        settlementLines[1][1] = line;
    }

    public void setSettlement1Line3(String line) {
        settlementLines[1][2] = line;
    }
}
