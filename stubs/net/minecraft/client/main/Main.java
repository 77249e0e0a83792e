// Stand-in for the game's client entry point: loads the mod, starts one world, takes one player action a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft minecraft = new Minecraft(server);
    private final StringBuilder out = new StringBuilder();

    public Main() throws Exception {
        FMLJavaModLoadingContext.loadMods();
    }

    public static void main(String[] args) throws Exception {
        Main main = new Main();
        new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank()).forEach(line -> System.out.print(main.run(line)));
    }

    /** Carries out one action, and gives what a player would now see. */
    public String run(String line) {
        out.setLength(0);
        out.append("> ").append(line).append('\n');
        try {
            act(line.trim().split("\\s+"));
        } catch (RuntimeException e) {
            out.append("error: ").append(e.getMessage()).append('\n');
        }
        show();
        return out.toString();
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "give" -> give(player(words[1]), words[2], words.length > 3 ? 1 : 0);
            case "use" -> use();
            case "click" -> screen().m_6375_(number(words[1]), number(words[2]), 0);
            case "scroll" -> screen().m_6050_(number(words[1]), number(words[2]), number(words[3]));
            case "type" -> words[1].chars().forEach(typed -> focused().charTyped((char) typed));
            case "erase" -> repeat(words[1], () -> focused().backspace());
            case "tick" -> repeat(words[1], this::tick);
            case "hurt" -> player(words[1]).m_6469_(new DamageSource("generic", null), (float) number(words[2]));
            case "heal" -> player(words[1]).m_21153_(player(words[1]).m_21223_() + (float) number(words[2]));
            case "spawnpoint" -> player(words[1]).setRespawnPosition(BlockPos.m_274561_(number(words[2]), number(words[3]), number(words[4])));
            case "creative" -> creative();
            case "status" -> { }
            default -> throw new IllegalArgumentException("no action " + words[0]);
        }
    }

    private void join(String name) {
        boolean first = minecraft.f_91074_ == null;
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.randomUUID(), name), first ? minecraft.connection : new Connection());
        Vec3 spawn = Vec3.m_82539_(server.m_129783_().m_220360_());
        player.m_6034_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
        server.m_6846_().m_11314_().add(player);
        if (first) {
            minecraft.f_91074_ = new LocalPlayer(minecraft.level, player);
        }
    }

    /** Into the hand, the offhand when a third word asks for it, or else into the inventory. */
    private void give(ServerPlayer player, String itemId, int hand) {
        String[] id = (itemId + ":").split(":");
        ItemStack stack = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id[0], id[1])), "no item " + itemId));
        if (player.hands[hand].m_41619_()) player.hands[hand] = stack;
        else player.m_150109_().items.add(stack);
    }

    private void use() {
        ServerPlayer player = server.m_6846_().m_11259_(Objects.requireNonNull(minecraft.f_91074_, "nobody has joined").m_20148_());
        Item item = player.m_21205_().item;
        if (item != null) {
            item.m_7203_(minecraft.level, minecraft.f_91074_, InteractionHand.MAIN_HAND);
            item.m_7203_(player.m_284548_(), player, InteractionHand.MAIN_HAND);
        }
    }

    /** The server stands still while a pause screen is open; the client ticks on. */
    private void tick() {
        if (minecraft.f_91080_ == null || !minecraft.f_91080_.m_7043_()) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
        }
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    private void creative() {
        for (CreativeModeTab tab : ForgeRegistries.get(Registries.f_279569_).getValues()) {
            List<String> items = new ArrayList<>();
            tab.displayItems().accept(new CreativeModeTab.ItemDisplayParameters(false),
                    item -> items.add(new ItemStack(item) + " (stacks of " + ((Item) item).maxStackSize + ")"));
            out.append("tab ").append(tab.title().getString()).append(", icon ").append(tab.icon().get()).append(": ").append(items).append('\n');
        }
    }

    private void show() {
        if (minecraft.f_91080_ != null) {
            GuiGraphics graphics = new GuiGraphics();
            minecraft.f_91080_.m_88315_(graphics, -1, -1, 0);
            graphics.lines.forEach(line -> out.append("screen ").append(line).append('\n'));
        }
        if (minecraft.f_91063_.itemActivationItem != null) {
            out.append("pop-up ").append(minecraft.f_91063_.itemActivationItem).append('\n');
            minecraft.f_91063_.itemActivationItem = null;
        }
        Map<String, Integer> events = new LinkedHashMap<>();
        server.m_129783_().events.forEach(event -> events.merge(event.toString(), 1, Integer::sum));
        server.m_129783_().events.clear();
        events.forEach((event, times) -> out.append(event).append(times > 1 ? " (" + times + " times)\n" : "\n"));
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            String name = player.m_36316_().getName();
            player.chat.forEach(line -> out.append("chat to ").append(name).append(": ").append(line).append('\n'));
            player.chat.clear();
            PoseStack poseStack = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, poseStack));
            float[] scale = poseStack.scale();
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, poseStack));
            out.append(String.format("%s: health %.1f at %s, holds %s and %s, carries %s, effects %s, drawn %.2f wide %.2f high%n", name,
                    player.m_21223_(), player.m_20182_(), player.m_21205_(), player.m_21206_(), player.m_150109_().items, player.m_21220_(), scale[0], scale[1]));
        }
    }

    private ServerPlayer player(String name) {
        return server.m_6846_().m_11314_().stream().filter(player -> player.m_36316_().getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    private Screen screen() { return Objects.requireNonNull(minecraft.f_91080_, "no screen is open"); }
    private AbstractWidget focused() { return Objects.requireNonNull(screen().focused, "nothing has the focus"); }
    private static double number(String text) { return Double.parseDouble(text); }

    private static void repeat(String times, Runnable action) {
        for (int i = Integer.parseInt(times); i > 0; i--) action.run();
    }
}
