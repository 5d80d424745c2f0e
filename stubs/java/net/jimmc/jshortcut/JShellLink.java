/*
 * Substituto (stand-in) do JShellLink da biblioteca JShortcut, que nao esta no Maven Central.
 * So' os membros que ConfiguracoesAHT chama. save() grava um atalho em texto simples (destino,
 * icone, indice) em pasta + nome + ".lnk", juntados como vierem, criando as pastas que faltarem.
 */
package net.jimmc.jshortcut;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class JShellLink {

	private String path;
	private String folder;
	private String name;
	private String iconLocation;
	private int iconIndex;

	public void setPath(String path) {
		this.path = path;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIconLocation(String iconLocation) {
		this.iconLocation = iconLocation;
	}

	public void setIconIndex(int iconIndex) {
		this.iconIndex = iconIndex;
	}

	public void save() {
		File fileLink = new File(folder + name + ".lnk");
		fileLink.getAbsoluteFile().getParentFile().mkdirs();
		try (FileWriter fileWriter = new FileWriter(fileLink)) {
			fileWriter.write("destino=" + path + "\nicone=" + iconLocation + "\nindice=" + iconIndex + "\n");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * "programs": a pasta de programas do menu Iniciar do usuario, como o Windows a guarda.
	 */
	public static String getDirectory(String pasta) {
		return new File(System.getProperty("user.home"), "AppData/Roaming/Microsoft/Windows/Start Menu/Programs").getPath();
	}
}
