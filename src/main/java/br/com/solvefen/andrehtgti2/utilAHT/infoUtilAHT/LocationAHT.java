/*
 * Holds an immutable location for an IP address, built by GeoLocalizacaoViaIpAHT from a lookup
 * result or as an empty result. The constructor turns each null text field into an empty string,
 * so the text getters never return null. Latitude and longitude are primitives and are stored
 * exactly as given.
 */
package br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT;

import java.util.Objects;

/**
 * Localizacao de um ip, obtida por GeoLocalizacaoViaIpAHT. Campo ausente fica "".
 */
public class LocationAHT {

    private final String countryCode;
    private final String countryName;
    private final String region;
    private final String regionName;
    private final String city;
    private final String postalCode;
    private final float latitude;
    private final float longitude;

    public LocationAHT(String countryCode, String countryName, String region, String regionName, String city, String postalCode, float latitude, float longitude){
        // Objects.toString(null, "") gives "", so a lookup with no city or postal code yields ""
        // instead of null.
        this.countryCode = Objects.toString(countryCode, "");
        this.countryName = Objects.toString(countryName, "");
        this.region = Objects.toString(region, "");
        this.regionName = Objects.toString(regionName, "");
        this.city = Objects.toString(city, "");
        this.postalCode = Objects.toString(postalCode, "");
        // An empty location passes 0 and 0 for both coordinates.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCountryCode(){
        return countryCode;
    }

    public String getCountryName(){
        return countryName;
    }

    public String getRegion(){
        return region;
    }

    public String getRegionName(){
        return regionName;
    }

    public String getCity(){
        return city;
    }

    public String getPostalCode(){
        return postalCode;
    }

    public float getLatitude(){
        return latitude;
    }

    public float getLongitude(){
        return longitude;
    }
}
