package com.example.yunqueselector;

import com.example.yunqueselector.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(YunqueSelectorMod.MODID)
public class YunqueSelectorMod {
    public static final String MODID = "yunque_selector";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final RegistryObject<Item> SELECTOR_STICK = ITEMS.register(
            "selector_stick",
            () -> new SelectorStickItem(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> HOME_TOTEM = ITEMS.register(
            "home_totem",
            () -> new HomeTotemItem(new Item.Properties().m_41487_(1))
    );
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    public static final RegistryObject<CreativeModeTab> SELECTOR_TAB = CREATIVE_MODE_TABS.register(
            "main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup." + MODID + ".main"))
                    .m_257737_(() -> SELECTOR_STICK.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(SELECTOR_STICK.get());
                        output.m_246326_(HOME_TOTEM.get());
                    })
                    .m_257652_()
    );

    public YunqueSelectorMod() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(modBus);
        CREATIVE_MODE_TABS.register(modBus);
        ModNetwork.register();
    }
}
