/*
 * Collects facts about the local machine and JVM and renders them as one text report with CRLF
 * line ends. getTodosParametrosDoComputador reads the host name, the local address, the name and
 * MAC of the interface that holds that address, and a set of system properties into a value
 * object. getTodosParametrosDoComputadorConcatenados prints those values, then appends optional
 * sections: disk space, drive serials via temporary VBScript files run by cscript, battery values,
 * the external address read from a series of public web pages, locations for those addresses,
 * interface lists from Java and from ipconfig, the CPU id and the Windows product id read through
 * reg. A caller drops any field or section by passing its key in an exclusion array. Every method
 * except the two disk-space methods is static synchronized, so they share the class lock, and a
 * slow external-address lookup blocks other callers of those methods until it ends.
 */
package br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no instance state. Every member is static, and the methods are called on the class itself.
 */
public class InformacoesDoComputadorAHT {

    // usado pelo metodo getIpRealInternet
    public static final int QTD_MINIMA_DE_IPS_COM_SUCESSO = 3;

    // usado pelo metodo procuraIpNoSite: espera maxima para conectar em cada site e para ler a sua resposta
    public static final int TEMPO_MAXIMO_DE_ESPERA_POR_SITE_MILISSEGUNDOS = 10000;

    /**
     * Obtem todas as informacoes possíveis relacionadas ao computador.
     *
     */
    public synchronized static ValueObjectInformacoesDoComputadorAHT getTodosParametrosDoComputador(){

        // Each network value starts as "". Whatever the try block has not filled when it throws
        // stays blank in the result instead of being null.
        String pcNome = "";
        String pcIp = "";
        String pcMacAddress = "";
        String pcNomeDaInterfaceDeRede = "";

        try {
            // pcNome and pcIp keep the values set here even if the interface lookup below throws,
            // because nothing resets them in the catch.
            pcNome = InetAddress.getLocalHost().getHostName();
            pcIp = InetAddress.getLocalHost().getHostAddress();

            InetAddress address = InetAddress.getLocalHost();
            // When no interface owns the local-host address, getByInetAddress returns null. The
            // helper call then throws, and the catch leaves the interface name and the MAC as "".
            NetworkInterface ni = NetworkInterface.getByInetAddress(address);

            String vetorNomeDaInterfaceEMacAddress[] = getNomeDaInterfaceEMacAddressEIp(ni);

            // The helper returns three entries (name, MAC, first ip) whenever it returns. Index 2
            // is not used here, because pcIp already came from the local-host lookup.
            if (vetorNomeDaInterfaceEMacAddress != null && vetorNomeDaInterfaceEMacAddress.length >= 1){
                pcNomeDaInterfaceDeRede = vetorNomeDaInterfaceEMacAddress[0];
            }

            if (vetorNomeDaInterfaceEMacAddress != null && vetorNomeDaInterfaceEMacAddress.length >= 2){
                pcMacAddress = vetorNomeDaInterfaceEMacAddress[1];
            }

        } catch (Exception e){
        }


        // These reads sit outside the try, so the Java, OS and user values are filled even when
        // every network lookup above failed.
        String javaVersion= System.getProperty("java.version");
        String javaVendor= System.getProperty("java.vendor");
        String osNome= System.getProperty("os.name");
        String osArquitetura= System.getProperty("os.arch");
        String osVersao= System.getProperty("os.version");
        String javaClassPath= System.getProperty("java.class.path");
        String javaHome= System.getProperty("java.home");
        String javaVendorUrl= System.getProperty("java.vendor.url");
        String fileSeparator= System.getProperty("file.separator");
        String lineSeparator= System.getProperty("line.separator");
        String pathSeparator= System.getProperty("path.separator");
        String userDir= System.getProperty("user.dir");
        String userHome= System.getProperty("user.home");
        String userName= System.getProperty("user.name");

        // Arguments are passed by position, with the Java values ahead of the OS values. This
        // order differs from the order in which they were read, so a swap here would go unnoticed
        // by the compiler because all of them are Strings.
        ValueObjectInformacoesDoComputadorAHT valueObjectInformacoesDoComputador = new ValueObjectInformacoesDoComputadorAHT(pcNome, pcIp, pcMacAddress, pcNomeDaInterfaceDeRede, javaVersion, javaVendor, javaClassPath, javaHome,
                                                                                                                                javaVendorUrl, osNome, osArquitetura, osVersao, fileSeparator,
                                                                                                                                lineSeparator, pathSeparator, userDir, userHome, userName);
        return valueObjectInformacoesDoComputador;
    }


    /**
     * Obtem todas as informacoes possíveis relacionadas ao computador em formato de String concatenada.
     *
     */
    public synchronized static String getTodosParametrosDoComputadorConcatenados(){
        // Default report: nothing excluded, QTD_MINIMA_DE_IPS_COM_SUCESSO successful
        // external-address pages required, and no console tracing.
        return getTodosParametrosDoComputadorConcatenados(null, QTD_MINIMA_DE_IPS_COM_SUCESSO, false);
     }


    /**
     * Obtem as informacoes possíveis relacionadas ao computador em formato de String concatenada, exceto os parâmetros informados.
     *
     */
    public synchronized static String getTodosParametrosDoComputadorConcatenados(String[] menosEssesParametros){
        // Same as the default report, except that the fields and sections named in
        // menosEssesParametros are left out.
        return getTodosParametrosDoComputadorConcatenados(menosEssesParametros, QTD_MINIMA_DE_IPS_COM_SUCESSO, false);
    }

    public synchronized static String getTodosParametrosDoComputadorConcatenados(int qtdMinimaDeIpsComSucesso, boolean DEBUG_MODE){
        // Includes every section, but lets the caller set how many external-address pages must
        // succeed and whether the lookup traces to the console.
        return getTodosParametrosDoComputadorConcatenados(null, qtdMinimaDeIpsComSucesso, DEBUG_MODE);
     }

    /**
     * Builds the report from top to bottom in a fixed order. Each field or section is written only
     * when verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro finds its key absent
     * from menosEssesParametros. qtdMinimaDeIpsComSucesso and DEBUG_MODE matter only to the
     * ipRealInternet and location sections.
     */
    public synchronized static String getTodosParametrosDoComputadorConcatenados(String[] menosEssesParametros, int qtdMinimaDeIpsComSucesso, boolean DEBUG_MODE){

        // The value object is built before any check, so its network lookups and property reads
        // run even when every basic field is excluded.
        ValueObjectInformacoesDoComputadorAHT valueObjectInformacoesDoComputador = getTodosParametrosDoComputador();

        // The pattern gives day/month/year and a 24-hour time, followed by the full weekday name
        // in parentheses, spelled in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss (EEEEEEEE)");

        // Every line written by this method ends in "\r\n", whatever the platform line separator
        // is.
        StringBuffer concatenado = new StringBuffer();

        concatenado.append("\r\n");
        concatenado.append("\r\n");
        concatenado.append(simpleDateFormat.format(new Date()) + "\r\n");
        concatenado.append("\r\n");

        concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
        concatenado.append("getTodosParametrosDoComputadorConcatenados\r\n");
        concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

        // Field keys are the value-object field names. Passing {"pcMacAddress"} drops only the MAC
        // line and keeps the rest of the group.
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "pcNome")){
          concatenado.append("Nome do computador: " + valueObjectInformacoesDoComputador.getPcNome() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "pcIp")){
          concatenado.append("IP do computador: " + valueObjectInformacoesDoComputador.getPcIp() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "pcMacAddress")){
          concatenado.append("MacAddress: " + valueObjectInformacoesDoComputador.getPcMacAddress() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "pcNomeDaInterfaceDeRede")){
          concatenado.append("Nome da Inteface de Rede: " + valueObjectInformacoesDoComputador.getPcNomeDaInterfaceDeRede() + "\r\n");
        }

        // Blank lines between groups are written unconditionally, so excluding every field in a
        // group still leaves its blank line.
        concatenado.append("\r\n");

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "userName")){
          concatenado.append("UserName: " + valueObjectInformacoesDoComputador.getUserName() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "userHome")){
          concatenado.append("UserHome: " + valueObjectInformacoesDoComputador.getUserHome() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "userDir")){
          concatenado.append("UserDir: " + valueObjectInformacoesDoComputador.getUserDir() + "\r\n");
        }

        concatenado.append("\r\n");

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "javaVersion")){
          concatenado.append("Java Version: " + valueObjectInformacoesDoComputador.getJavaVersion() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "javaVendor")){
          concatenado.append("Java Vendor: " + valueObjectInformacoesDoComputador.getJavaVendor() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "javaHome")){
          concatenado.append("Java Home: " + valueObjectInformacoesDoComputador.getJavaHome() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "javaClassPath")){
          concatenado.append("Java Classpath: " + valueObjectInformacoesDoComputador.getJavaClassPath() + "\r\n");
        }

        concatenado.append("\r\n");

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "osNome")){
          concatenado.append("OS Nome: " + valueObjectInformacoesDoComputador.getOsNome() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "osArquitetura")){
          concatenado.append("OS Arquitetura: " + valueObjectInformacoesDoComputador.getOsArquitetura() + "\r\n");
        }
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "osVersao")){
          concatenado.append("OS Versao: " + valueObjectInformacoesDoComputador.getOsVersao() + "\r\n");
        }

        concatenado.append("\r\n");

        concatenado.append("\r\n");

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "getHDInfo")){
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
          concatenado.append("getHDInfo\r\n");
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

          // Lists every file-system root with its free, usable and total space, three lines per
          // root.
          String hdInfo = getHDInfoDeTodasAsHDsConcatenados();
          concatenado.append(hdInfo + "\r\n");
          concatenado.append("\r\n");
          concatenado.append("\r\n");
          concatenado.append("\r\n");
        }

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "getHDSerial")){
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
          concatenado.append("getHDSerial\r\n");
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

          // Letters c through k are queried one at a time, and each query writes a script and
          // starts its own cscript process. A letter that yields no output prints as NO_DISK_ID.
          String hdSerial = getHDSerial("c");
          concatenado.append("C: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("d");
          concatenado.append("D: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("e");
          concatenado.append("E: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("f");
          concatenado.append("F: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("g");
          concatenado.append("G: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("h");
          concatenado.append("H: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("i");
          concatenado.append("i: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("j");
          concatenado.append("J: " + hdSerial + "\r\n");

          hdSerial = getHDSerial("k");
          concatenado.append("K: " + hdSerial + "\r\n");

          concatenado.append("\r\n");
          concatenado.append("\r\n");
          concatenado.append("\r\n");
        }

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "getBateriaInfoAHT")){
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
          concatenado.append("getBateriaInfoAHT\r\n");
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

          // The battery value object is fetched once, and seven of its values are written as "name
          // = value", one per line.
          BateriaInfoNotebookAHT.Kernel32.ValueObjectBateriaInfoAHT valueObjectBateriaInfoAHT = BateriaInfoNotebookAHT.getBateriaInfoAHT();
          concatenado.append("ACLineStatusString = " + valueObjectBateriaInfoAHT.getACLineStatusString() + "\r\n");
          concatenado.append("BatteryFlagString = " + valueObjectBateriaInfoAHT.getBatteryFlagString() + "\r\n");
          concatenado.append("BatteryFullLifeTime = " + valueObjectBateriaInfoAHT.getBatteryFullLifeTime() + "\r\n");
          concatenado.append("BatteryLifePercent = " + valueObjectBateriaInfoAHT.getBatteryLifePercent() + "\r\n");
          concatenado.append("BatteryLifeTime = " + valueObjectBateriaInfoAHT.getBatteryLifeTime() + "\r\n");
          concatenado.append("AutoRead = " + valueObjectBateriaInfoAHT.getAutoRead() + "\r\n");
          concatenado.append("AutoWrite = " + valueObjectBateriaInfoAHT.getAutoWrite() + "\r\n");

          concatenado.append("\r\n");
          concatenado.append("\r\n");
          concatenado.append("\r\n");
        }



        // Declared outside the block so that the location section can reuse the addresses already
        // fetched instead of querying the pages a second time.
        String arrayIpRealInternet[] = null;
        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "ipRealInternet")){
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
          concatenado.append("ipRealInternet\r\n");
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

          // Always returns 17 entries. A page that was never reached, or that had no address in
          // it, gives "". A page that failed gives "ERRO".
          arrayIpRealInternet = getIpRealInternet(qtdMinimaDeIpsComSucesso, DEBUG_MODE);

          for (int i = 0; i < arrayIpRealInternet.length; i++){
             // Blank entries are skipped. "ERRO" is not blank, so a failed page still shows up as
             // a line here.
             if (arrayIpRealInternet[i] != null && !arrayIpRealInternet[i].trim().equals("")){
                 concatenado.append(arrayIpRealInternet[i] + "\r\n");
             }
          }

          concatenado.append("\r\n");
          concatenado.append("\r\n");
          concatenado.append("\r\n");
        }


        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "location")){
          // When the ipRealInternet section was excluded, the lookup runs here with tracing off.
          // It still stops once qtdMinimaDeIpsComSucesso pages have succeeded.
          if (arrayIpRealInternet == null){
            arrayIpRealInternet = getIpRealInternet(qtdMinimaDeIpsComSucesso);
          }

          //pega o location de cada ip encontrado
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
          concatenado.append("GeoLocalizacaoViaIpAHT.getLocation()\r\n");
          // A single GeoLocalizacaoViaIpAHT is used for every address, and its apagaDat is called
          // once, after the loop.
          GeoLocalizacaoViaIpAHT geoLocalizacaoViaIpAHT = new GeoLocalizacaoViaIpAHT();
          concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

          for (int i = 0; i < arrayIpRealInternet.length; i++){
            // Uses the same non-blank filter as the address section, so each non-blank entry gets
            // one block: the address followed by eight name=value lines.
            if (arrayIpRealInternet[i] != null && !arrayIpRealInternet[i].trim().equals("")){
              String ip = arrayIpRealInternet[i];
              LocationAHT locationAHT = geoLocalizacaoViaIpAHT.getLocationCopiaDatSeNaoExistir(ip);
              String s = arrayIpRealInternet[i] + "\r\n" +
                         "CountryCode=" + locationAHT.getCountryCode() + "\r\n" +
                         "CountryName=" + locationAHT.getCountryName() + "\r\n" +
                         "Region=" + locationAHT.getRegion() + "\r\n" +
                         "RegionName=" + locationAHT.getRegionName() + "\r\n" +
                         "City=" + locationAHT.getCity() + "\r\n" +
                         "PostalCode=" + locationAHT.getPostalCode() + "\r\n" +
                         "Latitude=" + locationAHT.getLatitude() + "\r\n" +
                         "Longitude=" + locationAHT.getLongitude() + "\r\n";
              concatenado.append(s);
              concatenado.append("\r\n");
            }
          }
          // Reached only when every lookup in the loop returned, because an exception in the loop
          // leaves the whole method.
          geoLocalizacaoViaIpAHT.apagaDat();
        }


        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "todosOsMacAddressViaJava")){
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
            concatenado.append("getTodosOsMacAddressViaJava\r\n");
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

            String todosOsMacAddressViaJava[] = getTodosOsMacAddressViaJava();
            // Index 1 is the detailed per-interface text. Index 0, the compact "|name,MAC,ip|"
            // form, is not printed. On SocketException the array is empty and nothing is printed.
            if (todosOsMacAddressViaJava.length > 1){
              concatenado.append(todosOsMacAddressViaJava[1]);
            }
            concatenado.append("\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
        }


        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "todosOsMacAddressViaCmd")){
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
            concatenado.append("getTodosOsMacAddressViaCmd\r\n");
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

            // Each captured value goes on its own line. An empty array, from a failed command or
            // from no matching lines, leaves only the header and the blank lines.
            String todosOsMacAddressViaCmd[] = getTodosOsMacAddressViaCmd();
            for (int i = 0; i < todosOsMacAddressViaCmd.length; i++) {
                concatenado.append(todosOsMacAddressViaCmd[i] + "\r\n");
            }
            concatenado.append("\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");

        }

        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "macAddressDaPlacaAtivaAgora")){
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
            concatenado.append("getMacAddressDaPlacaAtivaAgora\r\n");
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

            // Gives "" on any failure, which prints as an empty line under the header.
            String macAddressDaPlacaAtivaAgora = getMacAddressDaPlacaAtivaAgora();
            concatenado.append(macAddressDaPlacaAtivaAgora + "\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
        }


        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "getCPUSerial")){
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
            concatenado.append("getCPUSerial\r\n");
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

            // Gives the first processor's id, or NO_CPU_ID when the script printed nothing.
            String cpuSerial = getCPUSerial();
            concatenado.append(cpuSerial + "\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
        }


        if (verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(menosEssesParametros, "getWindowsProductId")){
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
            concatenado.append("getWindowsProductId\r\n");
            concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");

            // Gives the id found in the reg output, the raw output when no id-like text is
            // present, or "" after an IOException.
            String windowsProductId = getWindowsProductId();
            concatenado.append(windowsProductId + "\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
            concatenado.append("\r\n");
        }


        // The closing rule is written whatever was excluded, so even a report with every field and
        // section excluded has its date, headers and this rule.
        concatenado.append("-----------------------------------------------------------------------------------------------------\r\n");
        concatenado.append("\r\n");

        return concatenado.toString();
    }




 /**
  * Verifica se o vetor possui o nome informado.
  * Retorno:
  *   - true indica que o vetor é nulo, ou não possui o nome
  *   - false indica que o vetor possui o nome informado
  *
  *   Usado no método getTodosParametrosDoComputadorConcatenados
  *
  */
 private synchronized static boolean verificaSe_vetorMenosEssesParametros_NaoContem_nomeDoParametro(String[] menosEssesParametros, String nomeDoParametro){

  // A null array excludes nothing. Because every check in the report goes through this method,
  // null is how the overloads without an exclusion array include everything.
  if (menosEssesParametros == null){
    return true;
  }

  // An empty array falls through to the else branch and excludes nothing, the same as null.
  if (menosEssesParametros.length > 0){
    for(int i = 0; i < menosEssesParametros.length; i++){

      // A null or blank entry is skipped, and the names listed after it are still checked. For
      // example, {"", "pcIp"} excludes pcIp.
      if (menosEssesParametros[i] == null || menosEssesParametros[i].trim().equals("")){
        continue;
      }

      // Both sides are trimmed and compared ignoring case, so {" PCIP "} still excludes "pcIp".
      // The first matching entry returns false at once.
      if (menosEssesParametros[i].trim().equalsIgnoreCase(nomeDoParametro)){
        return false;
      }

    }
    // Every non-blank entry was checked and none matched, so the name is kept.
    return true;
  } else {
    return true;
  }
 }




 /**
  * Obtem todos os endereços MAC via JAVA.
  * Forma de retorno é um vetor de String com:
  *   getTodosOsMacAddressViaJava()[0] = "|nome1,MAC1,ip1|nome2,MAC2,ip2|";
  *   getTodosOsMacAddressViaJava()[1] = Todos os dados pegos de cada interface.
  *
  */
 public synchronized static String[] getTodosOsMacAddressViaJava(){
  // Walks every interface that the JVM reports, in the order of the enumeration, whether or not it
  // has a MAC or an address.
  try {
   Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();

   StringBuffer sb = new StringBuffer();
   StringBuffer sbConcatenado = new StringBuffer();

   // The compact form opens with '|' and closes each entry with '|'. One interface gives
   // "|name,MAC,ip|", two give "|n1,m1,i1|n2,m2,i2|", and with no interfaces it stays "|".
   sb.append("|");

   while (enumeration.hasMoreElements()) {
     NetworkInterface networkInterface = enumeration.nextElement();


     String vetorNomeDaInterfaceEMacAddress[] = getNomeDaInterfaceEMacAddressEIp(networkInterface);

     // The detailed form uses the platform line separator, unlike the report that embeds it, which
     // uses "\r\n".
     sbConcatenado.append("----------------------------------------------------------------------" + System.getProperty("line.separator"));
     sbConcatenado.append("Nome da Interface: " + vetorNomeDaInterfaceEMacAddress[0] + System.getProperty("line.separator"));
     sbConcatenado.append("MAC Address: " + vetorNomeDaInterfaceEMacAddress[1] + System.getProperty("line.separator"));
     sbConcatenado.append("Ip: " + vetorNomeDaInterfaceEMacAddress[2] + System.getProperty("line.separator"));
     sbConcatenado.append("----------------------------------------------------------------------" + System.getProperty("line.separator"));

     // The helper fills a missing MAC or ip with "-", so every entry has three comma-separated
     // fields.
     sb.append(vetorNomeDaInterfaceEMacAddress[0] + ",");
     sb.append(vetorNomeDaInterfaceEMacAddress[1] + ",");
     sb.append(vetorNomeDaInterfaceEMacAddress[2] + "|");
   }

   // Index 0 is the compact form and index 1 the detailed form, as the javadoc above describes.
   return new String[]{sb.toString(), sbConcatenado.toString()};

  } catch (SocketException e){
    // A SocketException from the enumeration or from any helper call throws away everything
    // gathered so far and returns an empty array.
    e.printStackTrace();
    return new String[0];
  }

 }



 /**
  * Obtem todos os endereços MAC via CMD (saida do "ipconfig /all").
  * Forma de retorno é um vetor de String.
  */
 public synchronized static String[] getTodosOsMacAddressViaCmd(){
   // Runs ipconfig /all and keeps the value after the label on every physical-address line, in the
   // order ipconfig prints them.
   try {
     List<String> lista = new ArrayList<String>();

     String command = "ipconfig /all";
     // Only standard output is read. Reading stops at end of stream, the reader is then closed and
     // the process waited on.
     Process p = Runtime.getRuntime().exec(command);
     BufferedReader inn = new BufferedReader(new InputStreamReader(p.getInputStream()));

     // Each pattern must match the whole line. The greedy ".*" before ": " makes the capture the
     // text after the last ": " on the line, so "   Physical Address. . . : 00-1A-2B-3C-4D-5E"
     // gives "00-1A-2B-3C-4D-5E". The English label is matched without its final letter, and the
     // ".*" after it absorbs the rest.
     Pattern patternIngles = Pattern.compile(".*Physical Addres.*: (.*)");
     Pattern patternPortugues = Pattern.compile(".*Endereço Físico.*: (.*)");


     while (true) {
       String line = inn.readLine();

       if (line == null) {
         break;
       } else {
         // Both patterns are tried on every line, each independently of the other.
         Matcher mmIngles = patternIngles.matcher(line);
         if (mmIngles.matches()){
           lista.add(mmIngles.group(1));
         }
         Matcher mmPortugues = patternPortugues.matcher(line);
         if (mmPortugues.matches()){
           lista.add(mmPortugues.group(1));
         }
       }
     }
     inn.close();
     p.waitFor();

     // Returns an empty array when no line matched, so callers can loop over the result without a
     // null check.
     String[] array = lista.toArray(new String[lista.size()]);
     return array;
   } catch (Throwable e){
     // Any failure, such as the command being absent or waitFor being interrupted, prints the
     // trace and gives an empty array.
     e.printStackTrace();
     return new String[0];
   }

  }





 /**
  * Retorn o MacAddress da placa conectada (o nome do método poderia ser getTodosOsMacAddressViaJavaDaPlacaAtivaAgora)
  *
  */
 public synchronized static String getMacAddressDaPlacaAtivaAgora(){
  // Uses the interface that owns the local-host address, the same lookup as
  // getTodosParametrosDoComputador. It returns that interface's MAC in the "AA-BB-CC" form, or "-"
  // when the interface has no hardware address.
  try {
   InetAddress address = InetAddress.getLocalHost();
   NetworkInterface ni = NetworkInterface.getByInetAddress(address);

   String vetorNomeDaInterfaceEMacAddress[] = getNomeDaInterfaceEMacAddressEIp(ni);
   if (vetorNomeDaInterfaceEMacAddress == null || vetorNomeDaInterfaceEMacAddress.length < 2){
     return ("");
   } else {
     return (vetorNomeDaInterfaceEMacAddress[1]);
   }

  } catch (Throwable e){
    // Reached also when no interface owns the address: the null interface makes the helper throw,
    // and the method returns "".
    e.printStackTrace();
    return ("");
  }
 }







 /**
  * Obtem o serial ID do Hard Disk através do VbScript.
  *
  * @param drive drive letter to get serialID for (example "c")
  * @return the serial ID as a String
  */
 public synchronized static String getHDSerial(String drive){

   // result collects cscript's standard output. The empty catch below keeps whatever was read
   // before a failure, and "" if nothing was read.
   String result = "";
   try {
     // Lowercased before it goes into the script, so "C" and "c" produce the same script.
     drive = drive.toLowerCase();
     // Each call creates its own temporary .vbs file. It is deleted once cscript's output has been
     // read. deleteOnExit removes it at JVM exit when a step before that throws.
     File file = File.createTempFile("tmp", ".vbs");
     file.deleteOnExit();
     FileWriter fw = new FileWriter(file);

     // The script takes the drive from the file system's drive collection by its letter and echoes
     // that drive's SerialNumber.
     String vbs = "Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n";

     // aspas duplicadas para nao fechar a string do VbScript
     vbs +=  "Set colDrives = objFSO.Drives\n"
            +"Set objDrive = colDrives.item(\"" + drive.replace("\"", "\"\"") + "\")\n"
            +"Wscript.Echo objDrive.SerialNumber";
     fw.write(vbs);


     fw.close();
     // //NoLogo keeps cscript's banner out of standard output, so only the echoed value is
     // collected. Error output is not read.
     Process p =
       new ProcessBuilder("cscript", "//NoLogo",file.getPath()).start();
     BufferedReader input =
       new BufferedReader(new InputStreamReader(p.getInputStream()));
     String line;
     while ((line = input.readLine()) != null) {
       // Lines are joined with no separator. A single echoed number comes through unchanged.
       result += line;
     }
     input.close();
     file.delete();
   } catch (Exception e) {
   }

   // Blank output, whether from a step that threw or from a script that printed nothing, becomes
   // NO_DISK_ID. A caller therefore never receives "".
   if (result.trim().length() < 1 || result == null){
     result = "NO_DISK_ID";
   }

   if (result != null){
       // Strips the whitespace around the value that cscript printed.
       result = result.trim();
   }

   return result;
 }




 /**
  * Finds the processor's serial ID using VbScript.
  *
  * @return the serial ID as String
  */
 public synchronized static String getCPUSerial(){

   // Collects the script's standard output. It stays "" when any step throws, because the catch
   // below is empty.
   String result = "";
   try {
       // Follows the same temp-script pattern as getHDSerial: a new file per call, deleted once its
       // output has been read.
       File file = File.createTempFile("tmp", ".vbs");
       file.deleteOnExit();
       FileWriter fw = new FileWriter(file);

       // The script asks WMI for Win32_Processor and echoes the ProcessorId of the first processor
       // only. On Error Resume Next lets the script finish without echoing when a step fails,
       // which leaves the output blank.
       String vbs =
               "On Error Resume Next \r\n"
               + "\r\n"
               + "strComputer = \".\"  \r\n"
               + "Set objWMIService = GetObject(\"winmgmts:\" _ \r\n"
     + "    & \"{impersonationLevel=impersonate}!\\\\\" & strComputer & \"\\root\\cimv2\") \r\n"
               + "Set colItems = objWMIService.ExecQuery(\"Select * from Win32_Processor\")  \r\n"
               + " For Each objItem in colItems\r\n"
               + "     Wscript.Echo objItem.ProcessorId  \r\n"
               + "     exit for  ' do the first cpu only! \r\n"
               + "Next                    ";

       fw.write(vbs);


       fw.close();
       // Runs the script the same way as getHDSerial, with the banner suppressed and only standard
       // output read.
       Process p =
         new ProcessBuilder("cscript", "//NoLogo",file.getPath()).start();
       BufferedReader input =
         new BufferedReader(new InputStreamReader(p.getInputStream()));
       String line;
       while ((line = input.readLine()) != null) {
         // Lines are joined with no separator, as in getHDSerial.
         result += line;
       }
       input.close();
       file.delete();
   } catch (Exception e) {
   }

   // Blank output becomes NO_CPU_ID. Otherwise the trimmed value is returned.
   if (result.trim().length() < 1 || result == null){
     result = "NO_CPU_ID";
   }

   return result.trim();
 }




 /**
  * Retorna o Windows product Id.
  * @return o product Id lido do registro, ou "" em caso de erro
  */
   public synchronized static String getWindowsProductId(){

     // Reads the ProductId value through reg query and joins the lines of its standard output with
     // no separator before the pattern runs. The process is not waited on, because reading to the
     // end of its output is enough here.
     try {
       String result = "";
       // The key path is passed inside escaped double quotes, because it contains a space.
       Process p =
         Runtime.getRuntime().exec("reg query \"HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\" /v ProductId");

       BufferedReader input =
         new BufferedReader(new InputStreamReader(p.getInputStream()));
       String line;
       while ((line = input.readLine()) != null) {
         result += line;
       }
       input.close();

       // Takes the id from the first digit or hyphen anywhere in the joined output, with the
       // digits, letters and hyphens that follow it, as in "00330-80000-00000-AA123". If there is
       // none, the raw reg output is returned as it is.
       Pattern pattern = Pattern.compile("(\\d|-)(\\d|-|[A-Za-z])*");
       Matcher matcher = pattern.matcher(result);
       if (matcher.find()) {
           result = matcher.group();
       }

       // When reg printed nothing, result is still "" and is returned as it is.
       return result;

     } catch (IOException e) {
         // Only IOException is caught, and it gives "". Any other exception reaches the caller.
         e.printStackTrace();
         return "";
     }

   }



  /**
   * Retorna {nome da interface, MAC address, primeiro ip} da interface informada.
   * @param networkInterface
   * @return vetor com nome, MAC ("-" se nao houver) e ip ("-" se nao houver)
   * @throws SocketException
   */
  private synchronized static String[] getNomeDaInterfaceEMacAddressEIp(NetworkInterface networkInterface) throws SocketException {

     // getHardwareAddress returns null when the interface has no hardware address, and the MAC
     // then stays "-".
     byte[] mac = networkInterface.getHardwareAddress();
     String nomeDaInterfaceDeRede = networkInterface.getDisplayName();

     String ip = "-";
     String convertido = "-";
     String macAddressDoComputador = "-";

     Enumeration<InetAddress> en = networkInterface.getInetAddresses();
     // Only the first address is kept. The enumeration order decides whether that address is IPv4
     // or IPv6.
     if (en.hasMoreElements()) {
       ip = en.nextElement().getHostAddress();
     }

     if (mac != null) {
       macAddressDoComputador = "";
          for (int i = 0; i < mac.length; i++) {
              // toHexString of a negative byte gives its sign-extended int: (byte)0xAB is -85,
              // which gives "ffffffab", and keeping the last two characters yields "ab". A small
              // byte such as 0x0A gives "a", which is padded to "0a". Both are then upper-cased to
              // "AB" and "0A".
              convertido = Integer.toHexString(mac[i]);
              if (convertido.length() > 2) {
               convertido = convertido.substring(convertido.length() - 2, convertido.length());
              }

              if (convertido.length() == 1) {
               convertido = "0" + convertido;
              }
              convertido = convertido.toUpperCase();
              // Each octet is followed by '-', so {0x00, 0x1A, 0xAB} builds "00-1A-AB-".
              macAddressDoComputador += convertido + "-";
          }

          // Drops the trailing '-'. A zero-length hardware address leaves "" here, because length
          // 0 is not above 1.
          if (macAddressDoComputador.length() > 1) {
           macAddressDoComputador = macAddressDoComputador.substring(0, macAddressDoComputador.length() - 1);
          }

     }


     // The array always has three non-null entries.
     return new String[]{nomeDaInterfaceDeRede, macAddressDoComputador, ip};


   }



   /**
    * Same lookup with tracing turned off.
    */
   public synchronized static String[] getIpRealInternet(int qtdMinimaDeConsultasComSucesso){
     return getIpRealInternet(qtdMinimaDeConsultasComSucesso, false);
   }



   /**
    * Queries up to 17 fixed pages in order, each only while fewer than
    * qtdMinimaDeConsultasComSucesso have succeeded. With a value of 3, if page 1 fails and pages 2
    * to 4 succeed, ip1 is "ERRO", ip2 to ip4 hold addresses, and ip5 to ip17 stay "" without being
    * queried. A value of 0 or less queries nothing.
    */
   public synchronized static String[] getIpRealInternet(int qtdMinimaDeConsultasComSucesso, boolean DEBUG_MODE){

     if (DEBUG_MODE){
       System.out.println("...qtdMinimaDeConsultasComSucesso = " + qtdMinimaDeConsultasComSucesso);
     }

     // encontrados counts successful pages. contador only numbers the trace lines and has no
     // effect on the result.
     int encontrados = 0;
     int contador = 1;

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String site = "http://www.ip-secrets.com/";
     String ip1 = "";
     // Every page repeats this guard, check and counter step. Adding a page therefore needs its
     // own variable, guard block and slot in the returned array.
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       ip1 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip1 != null && !ip1.trim().equals("") && ip1.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip2 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://www.showmemyip.com/";
       ip2 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip2 != null && !ip2.trim().equals("") && ip2.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip3 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://www.viewmyip.com/";
       ip3 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip3 != null && !ip3.trim().equals("") && ip3.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip4 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       // https pages go through the same call, because the connection returned for https is also
       // an HttpURLConnection.
       site = "https://bra.privateinternetaccess.com/pages/whats-my-ip/";
       ip4 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip4 != null && !ip4.trim().equals("") && ip4.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip5 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "https://www.ultratools.com/tools/yourIPResult";
       ip5 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip5 != null && !ip5.trim().equals("") && ip5.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip6 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://myip.mudfish.net/";
       ip6 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip6 != null && !ip6.trim().equals("") && ip6.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip7 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "https://www.goldenfrog.com/whatismyipaddress";
       ip7 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip7 != null && !ip7.trim().equals("") && ip7.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip8 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://www.howtofindmyipaddress.com/how-do-i-find-my-ip-address/";
       ip8 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip8 != null && !ip8.trim().equals("") && ip8.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip9 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://www.formyip.com/";
       ip9 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip9 != null && !ip9.trim().equals("") && ip9.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip10 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://myip.nmonitoring.com/";
       ip10 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip10 != null && !ip10.trim().equals("") && ip10.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip11 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://aboutmyip.com/AboutMyXApp/AboutMyIP.jsp";
       ip11 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip11 != null && !ip11.trim().equals("") && ip11.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip12 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://whatismyip4.com/";
       ip12 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip12 != null && !ip12.trim().equals("") && ip12.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip13 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://whatismyip.host/";
       ip13 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip13 != null && !ip13.trim().equals("") && ip13.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip14 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "https://www.overplay.net/en/what-is-my-ip-address";
       ip14 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip14 != null && !ip14.trim().equals("") && ip14.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip15 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "https://geoiptool.com/";
       ip15 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip15 != null && !ip15.trim().equals("") && ip15.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip16 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://www.tracemyip.org/";
       ip16 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip16 != null && !ip16.trim().equals("") && ip16.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       System.out.println("Encontrados: " + encontrados);
       System.out.println("...consulta numero " + contador);
       contador++;
     }

     String ip17 = "";
     if (encontrados < qtdMinimaDeConsultasComSucesso){
       site = "http://atomurl.net/myip/";
       ip17 = procuraIpNoSite(site, DEBUG_MODE);
       if (ip17 != null && !ip17.trim().equals("") && ip17.length() > 6){
         encontrados++;
       }
     }

     if (DEBUG_MODE){
       // Prints the final count of successful pages only. The counter bump after it has no effect.
       System.out.println("Total Encontrados: " + encontrados);
       contador++;
     }


     // Always 17 entries, in query order, whatever qtdMinimaDeConsultasComSucesso is. Callers skip
     // the blank ones.
     return new String[]{ip1, ip2, ip3, ip4, ip5, ip6, ip7, ip8, ip9, ip10, ip11, ip12, ip13, ip14, ip15, ip16, ip17};
   }



   /**
    * Returns the first dotted-quad text found while reading the page line by line. It returns ""
    * when the page has none, and "ERRO" when opening or reading the page throws.
    */
   public synchronized static String procuraIpNoSite(String urlSite, boolean debugMode){

     String meuIp = "";
     BufferedReader br = null;

     // The start time is used only for the elapsed seconds printed in debug mode.
     Date inicio = new Date();

     if (debugMode){
       System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
       System.out.println("Consultando site " + urlSite);
       System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
     }

      try {
       URL url = new URL(urlSite);
       HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
       // Um site que aceita a conexao e nao responde termina em "ERRO", sem prender a classe
       conexao.setConnectTimeout(TEMPO_MAXIMO_DE_ESPERA_POR_SITE_MILISSEGUNDOS);
       conexao.setReadTimeout(TEMPO_MAXIMO_DE_ESPERA_POR_SITE_MILISSEGUNDOS);
       conexao.connect();
       br = new BufferedReader(new InputStreamReader(conexao.getInputStream()));
       String lido = br.readLine();

       boolean continua = true;

       // Each group is one to three digits, and the numeric range is not checked, so any group
       // from 0 to 999 matches. find() searches anywhere in the line, and the first match in the
       // page is returned.
       String REGEX =   "[0-9]?[0-9]?[0-9]\\.[0-9]?[0-9]?[0-9]\\.[0-9]?[0-9]?[0-9]\\.[0-9]?[0-9]?[0-9]";
       Pattern p = Pattern.compile(REGEX);

       while (lido != null && continua) {

         Matcher m = p.matcher(lido);
         if (m.find()) {
           // Clearing continua ends the loop after this line, although readLine below still runs
           // once more before the condition is checked.
           continua = false;
           meuIp = m.group();
         }

         lido = br.readLine();
       }
     } catch (Throwable e) {

       if (debugMode){
         e.printStackTrace();
       }

       // Any Throwable replaces a match found earlier with "ERRO". Examples are a timeout, an
       // unknown host, or an HTTP error status, for which getInputStream throws.
       meuIp = "ERRO";

     } finally {

      // Errors while closing are ignored, so they cannot change the value already chosen.
      try {
         if (br != null){
             br.close();
         }
      } catch (Throwable e){
        //nada
      }
     }

     if (debugMode){
       Date fim = new Date();
       System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
       System.out.println(urlSite);
       System.out.println("Encontrado: " + meuIp);
       // Integer division truncates: 2,750 ms is reported as 2 seconds.
       long segundos = (fim.getTime() - inicio.getTime())/ 1000;
       System.out.println(segundos + " segundos");
       System.out.println("vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
       System.out.println("");
     }

     return meuIp;
 }




   /**
    * Retorna o espaco livre, utilizavel e total do drive informado (ex.: "C:\\").
    */
   public static String[] getHDInfo(String driveLetterDoisPontos){

      // The default-locale NumberFormat groups thousands and keeps at most three fraction digits.
      // For example, 1,610,612,736 bytes is 1.5 GiB and prints as "1.5" in an English locale.
      NumberFormat inteiroComSeparadordeMilhar = NumberFormat.getInstance();


      // A path that names no partition makes all three sizes 0, so the result reads "0 GBytes"
      // instead of failing.
      File file = new File(driveLetterDoisPontos);

      // The 1024.0 divisor makes the whole division double, so sizes below one GiB keep their
      // fraction. The three values are read separately and can shift between the reads.
      return new String[]{"Free Space = " + inteiroComSeparadordeMilhar.format((file.getFreeSpace() / 1024.0 / 1024 / 1024)) + " GBytes",
                          "Usable Space = " + inteiroComSeparadordeMilhar.format((file.getUsableSpace() / 1024.0 / 1024 / 1024)) + " GBytes",
                          "Total Space = " + inteiroComSeparadordeMilhar.format((file.getTotalSpace() / 1024.0 / 1024 / 1024)) + " GBytes"};


   }





   /**
    * Retorna o espaco livre, utilizavel e total de todas as raizes do sistema de arquivos.
    */
   public static String getHDInfoDeTodasAsHDsConcatenados(){
      // Not synchronized, like getHDInfo, so it can run while another thread holds the class lock.
      NumberFormat inteiroComSeparadordeMilhar = NumberFormat.getInstance();
      StringBuffer stringBuffer = new StringBuffer();
      // listRoots gives one root per drive on Windows and a single "/" on Unix-like systems. Each
      // root adds three lines and a blank line.
      File[] roots = File.listRoots();
      for ( int i = 0; i < roots.length; i++ )
      {

          // Each line is prefixed with the root's absolute path, for example "C:\", and uses the
          // same GiB conversion and number format as getHDInfo.
          stringBuffer.append(roots[i].getAbsolutePath() + " => Free Space = " + inteiroComSeparadordeMilhar.format((roots[i].getFreeSpace() / 1024.0 / 1024 / 1024)) + " GBytes" + "\r\n");
          stringBuffer.append(roots[i].getAbsolutePath() + " => Usable Space = " + inteiroComSeparadordeMilhar.format((roots[i].getUsableSpace() / 1024.0 / 1024 / 1024)) + " GBytes" + "\r\n");
          stringBuffer.append(roots[i].getAbsolutePath() + " => Total Space = " + inteiroComSeparadordeMilhar.format((roots[i].getTotalSpace() / 1024.0 / 1024 / 1024)) + " GBytes" + "\r\n");

          stringBuffer.append("\r\n");

      }

      return
      stringBuffer.toString();
   }








}
