package PelveVex;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigTitleSection;
import net.runelite.client.config.Keybind;
import net.runelite.client.config.Title;

@ConfigGroup(value="BankHelperConfig")
public interface BankHelperConfig
extends Config {
    @ConfigTitleSection(keyName="mainConfig", name="Main Config", description="", position=0)
    default public Title getMainConfigSection() {
        return new Title();
    }

    @ConfigItem(keyName="apiKey", name="Key", description="Input the key provided here.", position=1, titleSection="mainConfig", secret=true)
    default public String getApiKey() {
        return "";
    }

    @ConfigItem(keyName="miniDelay", name="Absolute Delay Min", description="", position=3, titleSection="mainConfig")
    default public int getMinDelay() {
        return 20;
    }

    @ConfigItem(keyName="maxiDelay", name="Absolute Delay Max", description="", position=4, titleSection="mainConfig")
    default public int getMaxDelay() {
        return 150;
    }

    @ConfigItem(keyName="target", name="Delay Target", description="", position=5, titleSection="mainConfig")
    default public int getTargetDelay() {
        return 80;
    }

    @ConfigItem(keyName="deviation", name="Delay Deviation", description="", position=6, titleSection="mainConfig")
    default public int getDeviation() {
        return 10;
    }

    @ConfigTitleSection(keyName="withdrawConfig", name="Withdraw Config", description="", position=4)
    default public Title getWithdrawConfigSection() {
        return new Title();
    }

    @ConfigItem(keyName="withdraw1", name="Withdraw Set: 1", description="Press this to enable the bot.", position=5, titleSection="withdrawConfig")
    default public Keybind getWithdrawSet1() {
        return Keybind.NOT_SET;
    }

    @ConfigItem(keyName="withdraw2", name="Withdraw Set: 2", description="Press this to enable the bot.", position=6, titleSection="withdrawConfig")
    default public Keybind getWithdrawSet2() {
        return Keybind.NOT_SET;
    }

    @ConfigItem(keyName="withdraw3", name="Withdraw Set: 3", description="Press this to enable the bot.", position=7, titleSection="withdrawConfig")
    default public Keybind getWithdrawSet3() {
        return Keybind.NOT_SET;
    }

    @ConfigItem(keyName="withdraw4", name="Withdraw Set: 4", description="Press this to enable the bot.", position=8, titleSection="withdrawConfig")
    default public Keybind getWithdrawSet4() {
        return Keybind.NOT_SET;
    }

    @ConfigItem(keyName="withdraw5", name="Withdraw Set: 5", description="Press this to enable the bot.", position=9, titleSection="withdrawConfig")
    default public Keybind getWithdrawSet5() {
        return Keybind.NOT_SET;
    }

    @ConfigItem(keyName="set1Items", name="Set 1:", description="Equip:ID\nWithdraw:ID", position=10, titleSection="withdrawConfig")
    default public String getSet1Items() {
        return "";
    }

    @ConfigItem(keyName="set2Items", name="Set 2:", description="Equip:ID\nWithdraw:ID", position=10, titleSection="withdrawConfig")
    default public String getSet2Items() {
        return "";
    }

    @ConfigItem(keyName="set3Items", name="Set 3:", description="Equip:ID\nWithdraw:ID", position=10, titleSection="withdrawConfig")
    default public String getSet3Items() {
        return "";
    }

    @ConfigItem(keyName="set4Items", name="Set 4:", description="Equip:ID\nWithdraw:ID", position=10, titleSection="withdrawConfig")
    default public String getSet4Items() {
        return "";
    }

    @ConfigItem(keyName="set5Items", name="Set 5:", description="Equip:ID\nWithdraw:ID", position=10, titleSection="withdrawConfig")
    default public String getSet5Items() {
        return "";
    }
}
