/*
 * Checks the computer-information utilities against values the test reads itself from the JDK and
 * the operating system: host name, address and interface, system properties, disk space, MAC
 * addresses, battery state, IP geolocation, disk and CPU serials, the product id and the public
 * IP. Most tests fetch the same value here through InetAddress, NetworkInterface, File or System
 * properties and compare it with the utility's answer, so both sides must see the same machine.
 * The report tests share SEM_SITES_E_PROGRAMAS, which leaves out the sections that reach sites or
 * outside programs. The last test starts a local HTTP server script, routes plain http through it
 * as a proxy, and clears the proxy host and stops the server in a finally block.
 */
package br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Jobs L1 a L3, L7, L10 e L11 da biblioteca, com o substituto do kernel32 em jna.library.path.
 */
public class InformacoesDoComputadorAHTTest {

    // Secoes que consultam sites ou programas do Windows
    static final String[] SEM_SITES_E_PROGRAMAS = {"ipRealInternet", "location", "getHDSerial", "todosOsMacAddressViaCmd", "getCPUSerial", "getWindowsProductId"};

    /**
     * Each getter must equal what the JDK reports directly; the interface name is taken from the
     * interface that owns the local host address.
     */
    @Test
    public void parametrosDoComputador() throws Exception {
        ValueObjectInformacoesDoComputadorAHT valores = InformacoesDoComputadorAHT.getTodosParametrosDoComputador();
        assertEquals(InetAddress.getLocalHost().getHostName(), valores.getPcNome());
        assertEquals(InetAddress.getLocalHost().getHostAddress(), valores.getPcIp());
        assertEquals(NetworkInterface.getByInetAddress(InetAddress.getLocalHost()).getDisplayName(), valores.getPcNomeDaInterfaceDeRede());
        assertEquals(System.getProperty("user.name"), valores.getUserName());
        assertEquals(System.getProperty("java.version"), valores.getJavaVersion());
        assertEquals(System.getProperty("os.name"), valores.getOsNome());
    }

    @Test
    public void relatorioSemAsSecoesExcluidas() {
        // Report lines end in CRLF, so each expected text includes \r\n to pin a whole line, and
        // section titles appear as bare method names followed by CRLF.
        String relatorio = InformacoesDoComputadorAHT.getTodosParametrosDoComputadorConcatenados(SEM_SITES_E_PROGRAMAS, 3, false);
        assertTrue(relatorio.contains("UserName: " + System.getProperty("user.name") + "\r\n"));
        assertTrue(relatorio.contains("OS Nome: " + System.getProperty("os.name") + "\r\n"));
        assertTrue(relatorio.contains("getHDInfo\r\n"));
        assertTrue(relatorio.contains("getBateriaInfoAHT\r\n"));
        assertTrue(relatorio.contains("getTodosOsMacAddressViaJava\r\n"));
        // An excluded section leaves neither its title nor its content; the location section is
        // checked through the class name it would print.
        assertFalse(relatorio.contains("ipRealInternet"));
        assertFalse(relatorio.contains("GeoLocalizacaoViaIpAHT"));
        assertFalse(relatorio.contains("getHDSerial"));

        // Nomes sem diferenca de maiusculas; uma entrada vazia e' pulada
        String[] excluidos = {" PCIP ", "osNome", "ipRealInternet", "location", "", "userName"};
        // The one-argument overload shows that surrounding spaces are trimmed too: " PCIP "
        // removes the computer IP line, while UserHome, never named, still appears.
        relatorio = InformacoesDoComputadorAHT.getTodosParametrosDoComputadorConcatenados(excluidos);
        assertFalse(relatorio.contains("IP do computador: "));
        assertFalse(relatorio.contains("OS Nome: "));
        assertFalse(relatorio.contains("UserName: "));
        assertTrue(relatorio.contains("UserHome: "));
    }

    @Test
    public void espacoEmDisco() {
        // The result always has three strings, free, usable and total space in that order, each
        // ending in GBytes.
        String[] hdInfo = InformacoesDoComputadorAHT.getHDInfo("/");
        assertEquals(3, hdInfo.length);
        assertTrue(hdInfo[0].startsWith("Free Space = ") && hdInfo[0].endsWith(" GBytes"));
        assertTrue(hdInfo[1].startsWith("Usable Space = ") && hdInfo[1].endsWith(" GBytes"));
        assertTrue(hdInfo[2].startsWith("Total Space = ") && hdInfo[2].endsWith(" GBytes"));
        // The all-drives report puts each root path before " => ", checked here only for the first
        // root File.listRoots() gives.
        assertTrue(InformacoesDoComputadorAHT.getHDInfoDeTodasAsHDsConcatenados().contains(File.listRoots()[0].getAbsolutePath() + " => Total Space = "));
        // A missing path gives a total of 0 GBytes instead of an exception, since File reports
        // zero space for a path that names no partition.
        assertEquals("Total Space = 0 GBytes", InformacoesDoComputadorAHT.getHDInfo("/pasta/que/nao/existe")[2]);
    }

    /**
     * Renders a hardware address as uppercase two-digit hex bytes joined by hyphens, the shape the
     * utilities are compared against, and "-" when there is no address; for example bytes 0x00,
     * 0x1A and (byte) 0xFF give "00-1A-FF", because %02X prints a negative byte as unsigned.
     */
    static String formata(byte[] mac) {
        if (mac == null) {
            return "-";
        }
        StringBuilder formatado = new StringBuilder();
        for (byte b : mac) {
            // The hyphen is added only once something is already written, so the result has no
            // leading separator.
            formatado.append(formatado.length() > 0 ? "-" : "").append(String.format("%02X", b));
        }
        return formatado.toString();
    }

    @Test
    public void macAddressViaJava() throws Exception {
        // Index 0 holds one string of pipe-prefixed "name,mac," entries and index 1 a readable
        // listing; every interface the JDK enumerates must appear in both.
        String[] todos = InformacoesDoComputadorAHT.getTodosOsMacAddressViaJava();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            assertTrue(todos[0].contains("|" + networkInterface.getDisplayName() + "," + formata(networkInterface.getHardwareAddress()) + ","));
            assertTrue(todos[1].contains("Nome da Interface: " + networkInterface.getDisplayName()));
        }
        NetworkInterface ativa = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
        // The active card is the interface that owns the local host address, compared in the same
        // hyphen format.
        assertEquals(formata(ativa.getHardwareAddress()), InformacoesDoComputadorAHT.getMacAddressDaPlacaAtivaAgora());
    }

    @Test
    public void bateriaPeloKernel32() {
        // When /sys/class/power_supply is absent or empty, the AC state, flag and percent are
        // expected to read as unknown or no battery.
        BateriaInfoNotebookAHT.Kernel32.ValueObjectBateriaInfoAHT bateria = BateriaInfoNotebookAHT.getBateriaInfoAHT();
        File[] fontes = new File("/sys/class/power_supply").listFiles();
        // listFiles returns null for a folder that does not exist, so null and empty both mean no
        // power supply is visible.
        if (fontes == null || fontes.length == 0) {
            assertEquals("Unknown", bateria.getACLineStatusString());
            assertEquals("No system battery", bateria.getBatteryFlagString());
            assertEquals("Unknown", bateria.getBatteryLifePercent());
        }
        // Remaining life time is expected to be Unknown whatever the power supply state.
        assertEquals("Unknown", bateria.getBatteryLifeTime());
        // The same flag text must appear as a CRLF-terminated line in the full report built with
        // the shared exclusions.
        assertTrue(InformacoesDoComputadorAHT.getTodosParametrosDoComputadorConcatenados(SEM_SITES_E_PROGRAMAS, 3, false)
                       .contains("BatteryFlagString = " + bateria.getBatteryFlagString() + "\r\n"));
    }

    @Test
    public void valoresDaBateria() {
        // The value object is filled by hand so the text conversions are tested without the native
        // call.
        BateriaInfoNotebookAHT.Kernel32.ValueObjectBateriaInfoAHT bateria = new BateriaInfoNotebookAHT.Kernel32.ValueObjectBateriaInfoAHT();
        bateria.ACLineStatus = 0;
        bateria.BatteryFlag = 9;
        // (byte) 200 is stored as -56, yet the percent still prints as 200%, so the getter reads
        // the byte as unsigned.
        bateria.BatteryLifePercent = (byte) 200;
        bateria.BatteryFullLifeTime = 7200;
        assertEquals("Offline", bateria.getACLineStatusString());
        assertEquals("Charging", bateria.getBatteryFlagString());
        assertEquals("200%", bateria.getBatteryLifePercent());
        assertEquals("7200 seconds", bateria.getBatteryFullLifeTime());
        // Reusing one object shows the flag text is worked out from the field's current value on
        // each call: (byte) 255 gives Unknown and 2 gives Low.
        bateria.BatteryFlag = (byte) 255;
        assertEquals("Unknown", bateria.getBatteryFlagString());
        bateria.BatteryFlag = 2;
        assertEquals("Low", bateria.getBatteryFlagString());
    }

    @Test
    public void localizacaoPelaBaseDoJar() {
        GeoLocalizacaoViaIpAHT geoLocalizacaoViaIpAHT = new GeoLocalizacaoViaIpAHT();
        // The call is expected to leave GeoLiteCity.dat in the working folder and to return the
        // city and region for the address.
        LocationAHT location = geoLocalizacaoViaIpAHT.getLocationCopiaDatSeNaoExistir("8.8.8.8");
        assertTrue(new File("GeoLiteCity.dat").exists());
        assertEquals("US", location.getCountryCode());
        assertEquals("California", location.getRegionName());
        assertEquals("Mountain View", location.getCity());
        // Longitude is compared within 0.01 degrees.
        assertEquals(-122.08, location.getLongitude(), 0.01);

        assertEquals("Sao Paulo", geoLocalizacaoViaIpAHT.getLocationCopiaDatSeNaoExistir("200.160.2.3").getRegionName());
        // An unparseable address and a loopback address both give an empty location, with empty
        // strings and zero coordinates rather than null.
        for (String semLocalizacao : new String[] {"ERRO", "127.0.0.1"}) {
            location = geoLocalizacaoViaIpAHT.getLocationCopiaDatSeNaoExistir(semLocalizacao);
            assertEquals("", location.getCity());
            assertEquals("", location.getPostalCode());
            assertEquals(0, location.getLatitude(), 0);
        }

        // apagaDat deletes the database file from the working folder.
        geoLocalizacaoViaIpAHT.apagaDat();
        assertFalse(new File("GeoLiteCity.dat").exists());
    }

    @Test
    public void serialDoHdPeloCscript() {
        // Drive C gives a serial of decimal digits only, while drive d gives the NO_DISK_ID
        // marker.
        assertTrue(InformacoesDoComputadorAHT.getHDSerial("C").matches("\\d+"));
        assertEquals("NO_DISK_ID", InformacoesDoComputadorAHT.getHDSerial("d"));
    }

    @Test
    public void serialDaCpuPeloCscript() {
        // The CPU serial must be exactly sixteen uppercase hex characters.
        assertTrue(InformacoesDoComputadorAHT.getCPUSerial().matches("[0-9A-F]{16}"));
    }

    @Test
    public void productIdDoWindowsPeloReg() throws Exception {
        // The REGISTRO_AHT environment variable must name a writable file; Files.write replaces
        // its content each time, so each assertion sees only the one line written before it.
        File registro = new File(System.getenv("REGISTRO_AHT"));
        Files.write(registro.toPath(), "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\tProductId\t55041-640-1234567-23456\n".getBytes());
        // The text after the second tab of the ProductId line comes back verbatim, whatever its
        // format.
        assertEquals("55041-640-1234567-23456", InformacoesDoComputadorAHT.getWindowsProductId());
        Files.write(registro.toPath(), "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\tProductId\t00330-80000-00000-AA123\n".getBytes());
        assertEquals("00330-80000-00000-AA123", InformacoesDoComputadorAHT.getWindowsProductId());

        Files.write(registro.toPath(), "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\tRegisteredOwner\tFulano\n".getBytes());
        // Without a ProductId line the result is an empty string.
        assertEquals("", InformacoesDoComputadorAHT.getWindowsProductId());
    }

    @Test
    public void macAddressPeloIpconfig() throws Exception {
        // Every non-loopback interface with a hardware address must appear, hyphen-formatted,
        // among the addresses the command output yields.
        List<String> todos = Arrays.asList(InformacoesDoComputadorAHT.getTodosOsMacAddressViaCmd());
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!networkInterface.isLoopback() && networkInterface.getHardwareAddress() != null) {
                assertTrue(todos.contains(formata(networkInterface.getHardwareAddress())));
            }
        }
    }

    @Test
    public void ipRealPelosSites() throws Exception {
        // Um site que aceita a conexao e nao responde da' "ERRO" depois da espera maxima, bem antes de o site fechar
        try (ServerSocket siteMudo = new ServerSocket(0)) {
            // Port 0 picks a free port; the socket accepts connections into its backlog but never
            // answers, and this thread closes it only after 30 s.
            new Thread(() -> { try { Thread.sleep(30000); siteMudo.close(); } catch (Exception e) {} }).start();
            long inicio = System.currentTimeMillis();
            assertEquals("ERRO", InformacoesDoComputadorAHT.procuraIpNoSite("http://127.0.0.1:" + siteMudo.getLocalPort() + "/", false));
            // The lookup must give up on its own in under 20 s, well before the 30 s close.
            assertTrue(System.currentTimeMillis() - inicio < 20000);
        }
        int porta;
        try (ServerSocket serverSocket = new ServerSocket(0)) {
            // The port is released here so the Python server can bind it.
            porta = serverSocket.getLocalPort();
        }
        // The server script path is resolved two folders above the working folder, and its output
        // goes to this process's console.
        Process servidor = new ProcessBuilder("python3", new File("../../stubs/servidor_ip.py").getAbsolutePath(), "" + porta).inheritIO().start();
        // With http.proxyHost and http.proxyPort set, every plain http request, whatever its host,
        // goes to the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + porta);
        try {
            // Polls up to 50 times, 100 ms apart, about 5 s in all, until the server answers
            // through the proxy.
            for (int tentativa = 0; tentativa < 50 && InformacoesDoComputadorAHT.procuraIpNoSite("http://www.ip-secrets.com/", false).equals("ERRO"); tentativa++) {
                Thread.sleep(100);
            }
            // With 3, only the first three of the 17 slots are filled and the rest stay empty.
            String[] ips = InformacoesDoComputadorAHT.getIpRealInternet(3);
            assertEquals(17, ips.length);
            assertEquals("127.0.0.1,127.0.0.1,127.0.0.1,,,,,,,,,,,,,,", String.join(",", ips));
            // Os sites https nao passam pelo proxy http e falham
            assertEquals("ERRO", InformacoesDoComputadorAHT.procuraIpNoSite("https://geoiptool.com/", false));
            // With 4, entries 3 and 4 come back ERRO while entry 5 again gets the proxy's address;
            // only the first six of the 17 are compared.
            assertEquals("127.0.0.1,127.0.0.1,127.0.0.1,ERRO,ERRO,127.0.0.1", String.join(",", Arrays.copyOf(InformacoesDoComputadorAHT.getIpRealInternet(4), 6)));
        } finally {
            // With no proxy host, later plain http requests go direct again.
            System.clearProperty("http.proxyHost");
            servidor.destroy();
        }
    }
}
