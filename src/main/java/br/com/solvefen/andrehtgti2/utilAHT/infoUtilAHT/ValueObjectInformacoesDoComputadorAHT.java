/*
 * Carries the computer, network interface, Java runtime, operating system and user values in one
 * immutable object. InformacoesDoComputadorAHT fills it through the constructor in a single call.
 * The getters then return each value exactly as stored. Nothing here checks or converts the
 * strings, so a null passed in comes back out as null.
 */
package br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT;

/**
 * Valores do computador obtidos por InformacoesDoComputadorAHT.getTodosParametrosDoComputador().
 */
public class ValueObjectInformacoesDoComputadorAHT {

    /**
     * The field order follows the constructor's parameter order, which helps when matching a call
     * against the fields.
     */
    private final String pcNome;
    private final String pcIp;
    private final String pcMacAddress;
    private final String pcNomeDaInterfaceDeRede;
    private final String javaVersion;
    private final String javaVendor;
    private final String javaClassPath;
    private final String javaHome;
    private final String javaVendorUrl;
    private final String osNome;
    private final String osArquitetura;
    private final String osVersao;
    private final String fileSeparator;
    private final String lineSeparator;
    private final String pathSeparator;
    private final String userDir;
    private final String userHome;
    private final String userName;

    /**
     * All eighteen parameters are Strings and are assigned by position, so swapping two arguments
     * still compiles and silently stores each value under the wrong getter; callers must keep this
     * exact order.
     */
    public ValueObjectInformacoesDoComputadorAHT(String pcNome, String pcIp, String pcMacAddress, String pcNomeDaInterfaceDeRede, String javaVersion, String javaVendor, String javaClassPath, String javaHome, String javaVendorUrl, String osNome, String osArquitetura, String osVersao, String fileSeparator, String lineSeparator, String pathSeparator, String userDir, String userHome, String userName){
        this.pcNome = pcNome;
        this.pcIp = pcIp;
        this.pcMacAddress = pcMacAddress;
        this.pcNomeDaInterfaceDeRede = pcNomeDaInterfaceDeRede;
        this.javaVersion = javaVersion;
        this.javaVendor = javaVendor;
        this.javaClassPath = javaClassPath;
        this.javaHome = javaHome;
        this.javaVendorUrl = javaVendorUrl;
        this.osNome = osNome;
        this.osArquitetura = osArquitetura;
        this.osVersao = osVersao;
        this.fileSeparator = fileSeparator;
        this.lineSeparator = lineSeparator;
        this.pathSeparator = pathSeparator;
        this.userDir = userDir;
        this.userHome = userHome;
        this.userName = userName;
    }

    public String getPcNome(){
        return pcNome;
    }

    public String getPcIp(){
        return pcIp;
    }

    public String getPcMacAddress(){
        return pcMacAddress;
    }

    public String getPcNomeDaInterfaceDeRede(){
        return pcNomeDaInterfaceDeRede;
    }

    public String getUserName(){
        return userName;
    }

    public String getUserHome(){
        return userHome;
    }

    public String getUserDir(){
        return userDir;
    }

    public String getJavaVersion(){
        return javaVersion;
    }

    public String getJavaVendor(){
        return javaVendor;
    }

    public String getJavaHome(){
        return javaHome;
    }

    public String getJavaClassPath(){
        return javaClassPath;
    }

    public String getOsNome(){
        return osNome;
    }

    public String getOsArquitetura(){
        return osArquitetura;
    }

    public String getOsVersao(){
        return osVersao;
    }
}
