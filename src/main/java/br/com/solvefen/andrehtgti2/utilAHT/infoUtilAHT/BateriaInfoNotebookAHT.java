/*
 * Reads the machine's power and battery state through the kernel32 GetSystemPowerStatus call via
 * JNA and turns the raw fields into readable text. getBateriaInfoAHT creates an empty structure
 * and passes it to the native call, which fills it in place. The getters on the structure then
 * decode the signed bytes and ints into strings. The field order annotation must match the native
 * layout, because JNA maps the fields by that order and not by their names.
 */
package br.com.solvefen.andrehtgti2.utilAHT.infoUtilAHT;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Structure;

/**
 * Obtem o estado da energia e da bateria pelo GetSystemPowerStatus do kernel32, via JNA.
 */
public class BateriaInfoNotebookAHT {

    /**
     * INSTANCE is loaded when the interface is first initialized, so the first use fails with a
     * link error if the library cannot be found.
     */
    public interface Kernel32 extends Library {

        // Library (e nao StdCallLibrary): carregada pelo nome "Kernel32" tambem fora do Windows
        Kernel32 INSTANCE = Native.load("Kernel32", Kernel32.class);

        /**
         * Estrutura SYSTEM_POWER_STATUS preenchida pelo GetSystemPowerStatus.
         */
        @Structure.FieldOrder({"ACLineStatus", "BatteryFlag", "BatteryLifePercent", "SystemStatusFlag", "BatteryLifeTime", "BatteryFullLifeTime"})
        class ValueObjectBateriaInfoAHT extends Structure {

            public byte ACLineStatus;
            public byte BatteryFlag;
            public byte BatteryLifePercent;
            public byte SystemStatusFlag;
            public int BatteryLifeTime;
            public int BatteryFullLifeTime;

            public String getACLineStatusString(){
                switch (ACLineStatus) {
                    case 0: return "Offline";
                    case 1: return "Online";
                    default: return "Unknown";
                }
            }

            /**
             * BatteryFlag e' uma soma de bits: 1 High, 2 Low, 4 Critical, 8 Charging, 128 No system battery; 255 e' Unknown.
             */
            public String getBatteryFlagString(){
                // Java bytes are signed, so a raw 255 is read as -1; masking with 0xFF restores
                // 255 before the comparisons.
                int flag = BatteryFlag & 0xFF;
                if (flag == 255) {
                    return "Unknown";
                } else if ((flag & 128) != 0) {
                    return "No system battery";
                } else if ((flag & 8) != 0) {
                    return "Charging";
                } else if ((flag & 4) != 0) {
                    return "Critical";
                } else if ((flag & 2) != 0) {
                    return "Low";
                } else if ((flag & 1) != 0) {
                    return "High";
                }
                // Reached when no known bit is set, for example a flag of 0.
                return "Unknown";
            }

            public String getBatteryLifePercent(){
                // Masked for the same signed-byte reason as BatteryFlag; 57 gives "57%" and 255
                // gives "Unknown".
                int percentual = BatteryLifePercent & 0xFF;
                return (percentual == 255) ? "Unknown" : percentual + "%";
            }

            public String getBatteryLifeTime(){
                // -1 marks an unknown time; any other value is shown raw, so 3600 gives "3600
                // seconds".
                return (BatteryLifeTime == -1) ? "Unknown" : BatteryLifeTime + " seconds";
            }

            public String getBatteryFullLifeTime(){
                return (BatteryFullLifeTime == -1) ? "Unknown" : BatteryFullLifeTime + " seconds";
            }
        }

        /**
         * JNA copies the native memory back into the Java fields of the passed structure after the
         * call returns.
         */
        int GetSystemPowerStatus(ValueObjectBateriaInfoAHT result);
    }

    /**
     * Retorna o estado atual da energia e da bateria.
     */
    public static Kernel32.ValueObjectBateriaInfoAHT getBateriaInfoAHT(){
        // A new structure on each call, so callers get a snapshot taken at that moment.
        Kernel32.ValueObjectBateriaInfoAHT valueObjectBateriaInfoAHT = new Kernel32.ValueObjectBateriaInfoAHT();
        Kernel32.INSTANCE.GetSystemPowerStatus(valueObjectBateriaInfoAHT);
        return valueObjectBateriaInfoAHT;
    }
}
