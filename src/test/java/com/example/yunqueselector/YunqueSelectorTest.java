package com.example.yunqueselector;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.yunqueselector.client.ClientHooks;
import com.example.yunqueselector.network.ModNetwork;
import com.example.yunqueselector.network.RequestPlayersPacket;
import com.example.yunqueselector.network.StrikePacket;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class YunqueSelectorTest {
    static final String STICK = "give Alice yunque_selector:selector_stick";
    Main game;

    @BeforeEach
    void start() throws Exception {
        game = new Main();
    }

    /** Plays the lines, and gives what the last one shows. */
    String play(String... lines) {
        String shown = "";
        for (String line : lines) {
            shown = game.run(line);
        }
        return shown;
    }

    void assertShows(String shown, String... parts) {
        for (String part : parts) {
            assertTrue(shown.contains(part), () -> part + " is not in\n" + shown);
        }
    }

    /** Alice strikes Bob for 5. */
    String strikeBob() {
        play("join Alice", "join Bob", STICK, "use", "click 100 90", "click 100 160", "erase 2", "type 5");
        return play("click 213 186");
    }

    @Test
    void loadingRegistersTheItemsAndTheirTab() {
        assertShows(play("creative"), "tab Yunque Selector, icon 1 Selector Stick: [1 Selector Stick (stacks of 1), 1 Home Totem (stacks of 1)]");
    }

    @Test
    void theStickOpensTheScreenWithEveryPlayerByName() {
        assertShows(play("join carol", "join Alice", "join bob", "give carol yunque_selector:selector_stick", "use"),
                "screen (69,70) [ ] Alice\nscreen (69,92) [ ] bob\nscreen (63,134) Damage");
        assertShows(play("scroll 100 70 -1"), "screen (69,70) [ ] bob\nscreen (69,92) [ ] carol\n");
    }

    @Test
    void theScreenSelectsChecksTheDamageAndCloses() {
        assertShows(play("join Alice", "join Bob", STICK, "use", "click 213 186"), "Select at least one player", "Launch (0)");
        assertShows(play("click 100 90", "click 100 160", "erase 2", "type 1x23456.789"), "[x] Bob", "Launch (1)", "(67,158) 12345.78_");
        assertShows(play("click 213 186"), "Damage must be from 0 to 2048");
        assertShows(play("click 100 90"), "[ ] Bob", "Launch (0)");
        assertTrue(!play("click 213 212").contains("screen"));
    }

    @Test
    void theStrikeWarnsEachTargetAndHurtsThem26TicksLater() {
        assertShows(strikeBob(), "falling anvil at (0.5, 73.0, 0.5), drops nothing\n", "chat to Bob: An anvil falls on you! (5.0 damage)");
        assertShows(play("tick 25"), "Bob: health 20.0");
        assertShows(play("tick 1"), "Alice: health 20.0", "Bob: health 15.0", "effects [slowness 2 for 40 ticks]");
    }

    @Test
    void aStruckPlayerIsSlowedUntilHealed() {
        strikeBob();
        assertShows(play("tick 26", "heal Bob 4", "tick 100"), "Bob: health 19.0", "effects [slowness 2 for 40 ticks]");
        assertShows(play("heal Bob 1", "tick 1"), "Bob: health 20.0 at (0.5, 64.0, 0.5), holds nothing and nothing, carries [], effects []");
    }

    @Test
    void aRecoveringPlayerIsDrawnSquashedThenSpringsBack() {
        strikeBob();
        String[] ticks = {"tick 26", "tick 1", "tick 10", "tick 10", "heal Bob 5", "tick 7", "tick 5", "tick 5", "tick 1"};
        String[] drawn = {"1.33 wide 0.56", "1.65 wide 0.12", "1.30 wide 0.42", "1.60 wide 0.12", "1.60 wide 0.12",
                          "1.00 wide 0.93", "0.96 wide 1.08", "1.00 wide 1.01", "1.00 wide 1.00"};
        for (int i = 0; i < ticks.length; i++) {
            String shown = play(ticks[i]);
            assertShows(shown.substring(shown.indexOf("Bob:")), "drawn " + drawn[i] + " high");
        }
    }

    @Test
    void theHomeTotemSavesItsHolderAndSendsThemHome() {
        play("join Alice", "give Alice yunque_selector:home_totem offhand");
        game.server.m_6846_().m_11314_().get(0).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
        assertShows(play("hurt Alice 100"), "pop-up 1 Home Totem", "sound item.totem.use", "used_totem triggered by 1 Home Totem", "chat to Alice: Your Home",
                "Alice: health 1.0 at (0.5, 64.0, 0.5), holds nothing and nothing, carries [], effects [regeneration 2 for 900 ticks, fire_resistance 1 for 800 ticks, absorption 2 for 100 ticks]");
    }

    @Nested
    class Rules {
        ServerPlayer player(int joined) {
            return game.server.m_6846_().m_11314_().get(joined);
        }

        String strike(List<UUID> targets, float damage) {
            ModNetwork.CHANNEL.sendToServer(new StrikePacket(targets, damage));
            return play("status");
        }

        @Test
        void theServerRefusesABadStrikeWithAChatLineAndNoAnvil() {
            play("join Alice", "join Bob");
            UUID bob = player(1).m_20148_();
            assertShows(strike(List.of(bob), 5), "chat to Alice: You need a Selector Stick");
            play("give Alice yunque_selector:home_totem", STICK);
            assertShows(strike(List.of(bob), 2049), "chat to Alice: Damage must be from 0 to 2048");
            assertShows(strike(List.of(bob, bob), 5), "chat to Alice: Choose 1 to 128 different players");
            assertShows(strike(List.of(bob, UUID.randomUUID()), 5), "chat to Alice: A selected player is offline");
            assertTrue(!play("tick 30").contains("anvil") && play("status").contains("Bob: health 20.0"));
            assertThrows(IllegalArgumentException.class, () -> strike(List.of(), 5));
            assertThrows(IllegalArgumentException.class, () -> strike(Collections.nCopies(129, bob), 5));
        }

        @Test
        void askingForPlayersWithoutAStickGetsNoList() {
            play("join Alice");
            ClientHooks.openSelector();
            ModNetwork.CHANNEL.sendToServer(new RequestPlayersPacket());
            assertShows(play("status"), "Loading players...", "chat to Alice: You need a Selector Stick");
        }

        @Test
        void aNameLongerThan16DoesNotEncode() {
            assertShows(play("join Alice", "join Seventeen_Letters", STICK, "use"), "error: String too big");
        }

        @Test
        void aTargetAlreadyDeadIsNotHurtAgain() {
            strikeBob();
            assertShows(play("hurt Bob 20", "tick 26"), "Bob: health 0.0", "effects [], drawn 1.00 wide 1.00 high");
        }

        @Test
        void recoveryGivesBackAnEarlierSlownessAndEndsQuietlyWhenThePlayerLeaves() {
            strikeBob();
            ServerPlayer bob = player(1);
            bob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
            assertShows(play("tick 26", "tick 9", "heal Bob 5", "tick 1"), "Bob: health 20.0", "effects [slowness 1 for 90 ticks]");
            strike(List.of(bob.m_20148_()), 5);
            play("tick 26", "tick 1");
            game.server.m_6846_().m_11314_().remove(bob);
            play("tick 1");
            game.server.m_6846_().m_11314_().add(bob);
            assertShows(play("tick 20"), "Bob: health 15.0", "effects [slowness 1 for 88 ticks], drawn 1.60 wide 0.12 high");
        }

        @Test
        void theTotemIsNeededAndSendsToTheRespawnPointWhenSet() {
            assertShows(play("join Alice", "hurt Alice 100"), "Alice: health 0.0");
            assertShows(play("join Bob", "give Bob yunque_selector:home_totem", "spawnpoint Bob 10 70 -5", "hurt Bob 100"),
                    "Bob: health 1.0 at (10.5, 70.0, -4.5)");
        }
    }
}
