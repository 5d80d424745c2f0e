/*
 * Substituto (stand-in) do kernel32 do Windows para rodar fora dele: so' o GetSystemPowerStatus,
 * que BateriaInfoNotebookAHT chama via JNA pelo nome "Kernel32" (libKernel32.so).
 * Preenche o SYSTEM_POWER_STATUS com o que /sys/class/power_supply informa: a tomada (Mains) e
 * a bateria (Battery). Sem bateria: "No system battery" e percentual desconhecido.
 */
#include <dirent.h>
#include <stdio.h>
#include <string.h>

typedef struct {
	unsigned char ACLineStatus;
	unsigned char BatteryFlag;
	unsigned char BatteryLifePercent;
	unsigned char SystemStatusFlag;
	int BatteryLifeTime;
	int BatteryFullLifeTime;
} SYSTEM_POWER_STATUS;

static int leArquivo(const char *pasta, const char *nome, char *valor, int tamanho) {
	char caminho[512];
	snprintf(caminho, sizeof caminho, "/sys/class/power_supply/%s/%s", pasta, nome);
	FILE *arquivo = fopen(caminho, "r");
	if (!arquivo) return 0;
	int lido = fgets(valor, tamanho, arquivo) != NULL;
	fclose(arquivo);
	valor[strcspn(valor, "\n")] = 0;
	return lido;
}

int GetSystemPowerStatus(SYSTEM_POWER_STATUS *status) {
	char tipo[32], valor[32];
	status->ACLineStatus = 255;
	status->BatteryFlag = 128;
	status->BatteryLifePercent = 255;
	status->SystemStatusFlag = 0;
	status->BatteryLifeTime = -1;
	status->BatteryFullLifeTime = -1;

	DIR *dir = opendir("/sys/class/power_supply");
	if (!dir) return 1;
	struct dirent *entrada;
	while ((entrada = readdir(dir)) != NULL) {
		if (entrada->d_name[0] == '.' || !leArquivo(entrada->d_name, "type", tipo, sizeof tipo)) continue;
		if (strcmp(tipo, "Mains") == 0 && leArquivo(entrada->d_name, "online", valor, sizeof valor)) {
			status->ACLineStatus = valor[0] == '1' ? 1 : 0;
		} else if (strcmp(tipo, "Battery") == 0 && leArquivo(entrada->d_name, "capacity", valor, sizeof valor)) {
			int percentual;
			sscanf(valor, "%d", &percentual);
			status->BatteryLifePercent = (unsigned char) percentual;
			status->BatteryFlag = percentual > 66 ? 1 : percentual < 5 ? 4 : percentual < 33 ? 2 : 0;
			if (leArquivo(entrada->d_name, "status", valor, sizeof valor) && strcmp(valor, "Charging") == 0) {
				status->BatteryFlag |= 8;
			}
		}
	}
	closedir(dir);
	return 1;
}
