/*
 * Maps each ad platform to its own bit in a long, so a set of platforms fits in one bit mask and
 * each platform can be tested on its own; Unknown is 0.
 */
package com.ixnotia.admediation.type;

public enum DGAdPlatform {
    Unknown(0),
    Adsense(1),
    Facebook(1 << 1),
    IronSource(1 << 2),
    Tapjoy(1 << 3),
    Mopub(1 << 4),
    Unity(1 << 5),
    Vungle(1 << 6),
    Chartboost(1 << 7),
    Mmedia(1<<8),
    Adcolony(1<<9),
    MobVista(1 << 10),
    Tencent(1 << 11),
    Inmobi(1 << 12),
    IronSource2(1 << 13),
    AppLovin(1 << 14),
    Toutiao(1 << 15),
    TopOn(1 << 16),
    Mintegral(1 << 17),
    Fyber(1 << 18),
    Oppo(1 << 19),
    ;

    private final long mValue;

    DGAdPlatform(long platformValue) {
        this.mValue = platformValue;
    }

    public long getValue() {
        return mValue;
    }

    /**
     * @param adMask bit mask of platforms
     * @return whether this platform's bit is set in the mask.
     */
    public boolean isPlatformHit(long adMask) {
        // A nonzero overlap counts as a hit: mask 6 with Facebook's 2 gives 2, so true. Unknown
        // never hits, because its value is 0.
        return (adMask & mValue) != Unknown.getValue();
    }
}
