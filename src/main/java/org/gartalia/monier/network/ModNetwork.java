package org.gartalia.monier.network;

import dev.architectury.networking.NetworkChannel;

import net.minecraft.class_2960;

// Bu sınıf, Monier modu için ağ iletişimini yönetir.
// Sunucu (serverside) ve istemci (clientside) arasındaki paketleri tanımlar ve kaydeder.
// Banka işlemleri, bildirimler ve görev (quest) senkronizasyonu için paketler içerir.
public class ModNetwork {
    // Ağ paketlerini göndermek ve almak için bir kanal oluşturulur.
    // Kanal, "monier:main_channel" adıyla benzersiz bir şekilde tanımlanır.
    public static final NetworkChannel CHANNEL = NetworkChannel.create(class_2960.method_60655("monier", "main_channel"));

    // Paketlerin yalnızca bir kez kaydedilmesini sağlamak için bir bayrak tutulur.
    private static boolean registered = false;

    // Ağ paketlerini kaydeden metod.
    // Birden fazla çağrılsa da paketler yalnızca bir kez kaydedilir.
    public static void register() {
        // Skipping here keeps the packet types from being registered on the channel a second time.
        if (registered) return; // Eğer paketler zaten kaydedildiyse işlem tekrarlanmaz.
        // The flag is set before the registrations run, so if one of them throws, later calls will
        // not retry.
        registered = true;

        // --- Paket Kayıtları ---
        // Kart/PIN, banka, bildirim, mağaza ve görev paketleri.
        CHANNEL.register(PacketCheckPin.class, PacketCheckPin::encode, PacketCheckPin::decode, PacketCheckPin::handle);
        // Each packet needs an encode, a decode and a handle method, and decode must read the
        // fields in the same order that encode writes them.
        CHANNEL.register(PacketBuyCard.class, PacketBuyCard::encode, PacketBuyCard::decode, PacketBuyCard::handle);
        CHANNEL.register(PacketBankAction.class, PacketBankAction::encode, PacketBankAction::decode, PacketBankAction::handle);
        CHANNEL.register(PacketChangePin.class, PacketChangePin::encode, PacketChangePin::decode, PacketChangePin::handle);
        CHANNEL.register(PacketNotification.class, PacketNotification::encode, PacketNotification::decode, PacketNotification::handle);
        CHANNEL.register(PacketTransferMoney.class, PacketTransferMoney::encode, PacketTransferMoney::decode, PacketTransferMoney::handle);
        CHANNEL.register(PacketSyncBank.class, PacketSyncBank::encode, PacketSyncBank::decode, PacketSyncBank::handle);
        CHANNEL.register(PacketSyncCash.class, PacketSyncCash::encode, PacketSyncCash::decode, PacketSyncCash::handle);
        CHANNEL.register(PacketStoreTrade.class, PacketStoreTrade::encode, PacketStoreTrade::decode, PacketStoreTrade::handle);
        CHANNEL.register(PacketOpenQuestGui.class, PacketOpenQuestGui::encode, PacketOpenQuestGui::decode, PacketOpenQuestGui::handle);
        CHANNEL.register(PacketQuestResponse.class, PacketQuestResponse::encode, PacketQuestResponse::decode, PacketQuestResponse::handle);
        CHANNEL.register(PacketSyncActiveQuest.class, PacketSyncActiveQuest::encode, PacketSyncActiveQuest::decode, PacketSyncActiveQuest::handle);
        CHANNEL.register(PacketOpenActiveQuestGui.class, PacketOpenActiveQuestGui::encode, PacketOpenActiveQuestGui::decode, PacketOpenActiveQuestGui::handle);
        CHANNEL.register(PacketQuestAction.class, PacketQuestAction::encode, PacketQuestAction::decode, PacketQuestAction::handle);
        CHANNEL.register(PacketUpdateQuestMarker.class, PacketUpdateQuestMarker::encode, PacketUpdateQuestMarker::decode, PacketUpdateQuestMarker::handle);

        // This prints once, because any later call returns at the guard above.
        System.out.println("Monier: Paketler yüklendi.");
    }
}
