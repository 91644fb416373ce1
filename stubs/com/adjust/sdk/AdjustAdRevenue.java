// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// one ad revenue record: its source, amount, network, ad unit and placement.
package com.adjust.sdk;

public class AdjustAdRevenue {
    private final String source;
    private double revenue;
    private String currency;
    private String network;
    private String unit;
    private String placement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String network) {
        this.network = network;
    }

    public void setAdRevenueUnit(String unit) {
        this.unit = unit;
    }

    public void setAdRevenuePlacement(String placement) {
        this.placement = placement;
    }

    @Override
    public String toString() {
        return "AdjustAdRevenue(" + source + ", " + revenue + " " + currency + ", " + network + ", " + unit + ", "
                + placement + ")";
    }
}
