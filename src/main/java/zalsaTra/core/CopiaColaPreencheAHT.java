package zalsaTra.core;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.TreeSet;

import zalsaTra.configs.ConfiguracoesAHT;
import zalsaTra.main.ZalsaTraPrincipalMain;

/**
 * <b>CopiaColaPreencheAHT:</b><br>
 * Copia para os copiados [0] a [9] e preenche os formularios de "formularios.properties".
 */
public class CopiaColaPreencheAHT {

	// Formularios lidos: nome=campos, os campos separados por TAB
	public static Properties propertiesFormularios = new Properties();
	// Nomes dos formularios, em ordem alfabetica
	public static String[] vetorStringFormularios = new String[0];

	/**
	 * <b>preencheVetorStringFormularios:</b><br>
	 * Le o arquivo "formularios.properties" (um formulario por linha, nome=campo1\tcampo2...) para a lista de formularios.
	 * Sem o arquivo, a lista fica vazia.
	 */
	public static void preencheVetorStringFormularios() {
		propertiesFormularios = new Properties();
		if (ConfiguracoesAHT.fileFormulariosProperties.exists()) {
			// Lido com o mesmo charset com que salvaFormularios grava
			try (FileReader fileReader = new FileReader(ConfiguracoesAHT.fileFormulariosProperties)) {
				propertiesFormularios.load(fileReader);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		vetorStringFormularios = new TreeSet<String>(propertiesFormularios.stringPropertyNames()).toArray(new String[0]);
	}

	/**
	 * <b>moveTextoDoClipboardPara:</b><br>
	 * Coloca o texto da area de transferencia no copiado [i] e no rotulo do seu item "Mover para".
	 */
	public static void moveTextoDoClipboardPara(int i) {
		try {
			String texto = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			ZalsaTraPrincipalMain.vetorStringCopiados[i] = texto;
			ZalsaTraPrincipalMain.setLabelSubMenuItemMoverPara(texto, i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
