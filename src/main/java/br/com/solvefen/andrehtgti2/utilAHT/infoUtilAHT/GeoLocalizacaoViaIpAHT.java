package br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import com.maxmind.geoip.Location;
import com.maxmind.geoip.LookupService;
import com.maxmind.geoip.regionName;

/**
 * Localiza um ip pela base GeoLiteCity.dat (formato GeoIP City legado), levada dentro do jar.
 */
public class GeoLocalizacaoViaIpAHT {

    // Copia da base, na pasta de trabalho
    private final File fileDat = new File("GeoLiteCity.dat");

    /**
     * Copia a base de dentro do jar se ainda nao existir e retorna a localizacao do ip.
     * Um ip fora da base, ou um texto que nao e' ip (como o "ERRO" de um site que falhou), da' uma localizacao vazia.
     */
    public LocationAHT getLocationCopiaDatSeNaoExistir(String ip){
        try {
            if (!fileDat.exists()) {
                try (InputStream inputStream = GeoLocalizacaoViaIpAHT.class.getResourceAsStream("/GeoLiteCity.dat")) {
                    Files.copy(inputStream, fileDat.toPath());
                }
            }
            LookupService lookupService = new LookupService(fileDat);
            Location location = lookupService.getLocation(ip);
            lookupService.close();

            if (location != null) {
                return new LocationAHT(location.countryCode, location.countryName, location.region,
                                       regionName.regionNameByCode(location.countryCode, location.region),
                                       location.city, location.postalCode, location.latitude, location.longitude);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new LocationAHT("", "", "", "", "", "", 0, 0);
    }

    /**
     * Apaga a copia da base feita por getLocationCopiaDatSeNaoExistir.
     */
    public void apagaDat(){
        fileDat.delete();
    }
}
