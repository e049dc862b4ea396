// The stand-in server's answers to the wallet's chain services (com.zendetor.api.service EvmService and
// SolanaService): JSON-RPC on /chain/evm and /chain/solana, working from the Store's tables
// chain_balances {chainId, address, token, amount}, chain_tokens {chainId, address, symbol, name, decimals, image},
// chain_prices {chainId, address, currency, price}, chain_transactions (rows as the wallet keeps them, with
// chainId, from, to, hash or signature, status), chain_gas {chainId, fees} and chain_names {chainId, name, address}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

public final class ChainRoutes {
    private ChainRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("POST", "/chain/evm", r -> answer(r, rpc -> evm(store, rpc)));
        s.route("POST", "/chain/solana", r -> answer(r, rpc -> solana(store, rpc)));
        // the adapters' RPC clients post to the service's root with a trailing slash
        s.route("POST", "/chain/evm/", r -> answer(r, rpc -> evm(store, rpc)));
        s.route("POST", "/chain/solana/", r -> answer(r, rpc -> solana(store, rpc)));
    }

    /** One JSON-RPC call: its chain, method and params. */
    private static final class Call {
        final long chainId;
        final String method;
        final JsonArray params;

        Call(JsonObject body, String chainIdParam) {
            // the chain services name it in the body; web3j and the adapters' RPC client in the query
            chainId = body.has("chainId") ? body.get("chainId").getAsLong() : Long.parseLong(chainIdParam);
            method = body.get("method").getAsString();
            params = body.has("params") ? body.getAsJsonArray("params") : new JsonArray();
        }

        String string(int i) {
            return params.size() > i && !params.get(i).isJsonNull() ? params.get(i).getAsString() : null;
        }
    }

    private interface Method {
        JsonElement run(Call call) throws RpcError;
    }

    private static final class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static StandInServer.Reply answer(StandInServer.Request r, Method method) {
        JsonObject out = new JsonObject();
        out.addProperty("jsonrpc", "2.0");
        out.add("id", r.body.get("id"));
        try {
            JsonElement result = method.run(new Call(r.body, r.query.get("chainId")));
            out.add("result", result == null ? JsonNull.INSTANCE : result);
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            out.add("error", error);
        }
        return new StandInServer.Reply(200, out);
    }

    private static JsonElement evm(Store store, Call c) throws RpcError {
        switch (c.method) {
            case "eth_chainId":
                return new JsonPrimitive("0x" + Long.toHexString(c.chainId));
            case "eth_getBalance":
                return new JsonPrimitive("0x" + balance(store, c.chainId, c.string(0), "native").toString(16));
            case "eth_blockNumber":
                return new JsonPrimitive("0x" + Integer.toHexString(transactions(store, c.chainId, null).size()));
            case "eth_estimateGas": {
                // the intrinsic gas of a call: 21000, and 4 per zero and 16 per other byte of its data
                JsonObject tx = c.params.get(0).getAsJsonObject();
                long gas = 21000;
                String data = tx.has("data") ? tx.get("data").getAsString().replaceFirst("^0x", "") : "";
                for (int i = 0; i + 1 < data.length(); i += 2) gas += data.startsWith("00", i) ? 4 : 16;
                return new JsonPrimitive("0x" + Long.toHexString(gas));
            }
            case "eth_getTransactionCount": {
                int sent = 0;
                for (JsonElement e : transactions(store, c.chainId, c.string(0))) {
                    if (c.string(0).equalsIgnoreCase(str(e.getAsJsonObject(), "from"))) sent++;
                }
                return new JsonPrimitive("0x" + Integer.toHexString(sent));
            }
            case "eth_gasPrice":
                return new JsonPrimitive("0x" + gwei(gas(store, c.chainId).getAsJsonObject().getAsJsonObject("medium").get("maxFeePerGas").getAsString()).toString(16));
            case "eth_call": {
                // ERC-20 balanceOf(address) of the called token
                JsonObject call = c.params.get(0).getAsJsonObject();
                String data = call.get("data").getAsString().replaceFirst("^0x", "");
                if (!data.startsWith("70a08231")) throw new RpcError(-32000, "execution reverted");
                BigInteger held = balance(store, c.chainId, "0x" + data.substring(32, 72), call.get("to").getAsString());
                return new JsonPrimitive(org.web3j.utils.Numeric.toHexStringWithPrefixZeroPadded(held, 64));
            }
            case "eth_sendRawTransaction":
                return new JsonPrimitive(sendRaw(store, c.chainId, c.string(0)));
            case "eth_getTransactionReceipt": {
                JsonObject tx = transaction(store, c.chainId, c.string(0));
                if (tx == null) return null;
                JsonObject receipt = new JsonObject();
                receipt.addProperty("transactionHash", c.string(0));
                receipt.addProperty("status", tx.get("status").getAsInt() == 1 ? "0x1" : "0x0");
                return receipt;
            }
            case "particle_suggestedGasFees":
                return gas(store, c.chainId);
            case "particle_getPrice":
                return prices(store, c);
            case "particle_getTokenList":
                return tokens(store, c.chainId, null, null);
            case "particle_getTokensAndNFTs":
                return holdings(store, c.chainId, c.string(0), c.params.get(1).getAsJsonArray());
            case "particle_getTokensByTokenAddresses":
                return tokens(store, c.chainId, c.string(0), names(c.params.get(1).getAsJsonArray()));
            case "particle_getTransactionsByAddress":
                return transactions(store, c.chainId, c.string(0));
            case "particle_did_getDID": {
                JsonArray names = new JsonArray();
                for (JsonObject n : store.table("chain_names")) {
                    if (n.get("address").getAsString().equalsIgnoreCase(c.string(0))) names.add(n.get("name"));
                }
                return names;
            }
            case "particle_did_getAddress":
                for (JsonObject n : store.table("chain_names")) {
                    if (n.get("name").getAsString().equalsIgnoreCase(c.string(0))) return n.get("address");
                }
                return null;
            default:
                throw new RpcError(-32601, "method not found: " + c.method);
        }
    }

    private static JsonElement solana(Store store, Call c) throws RpcError {
        switch (c.method) {
            case "getBalance": {
                JsonObject o = new JsonObject();
                o.addProperty("value", balance(store, c.chainId, c.string(0), "native"));
                return o;
            }
            case "enhancedGetPrice":
                return prices(store, c);
            case "enhancedGetTokenList":
                return tokens(store, c.chainId, null, null);
            case "enhancedGetTokensAndNFTs":
                return holdings(store, c.chainId, c.string(0), new JsonArray());
            case "enhancedGetTokensByTokenAddresses":
                return tokens(store, c.chainId, c.string(0), names(c.params.get(1).getAsJsonArray()));
            case "enhancedGetTransactionsByAddress":
            case "enhancedGetTokenTransactionsByAddress": {
                boolean byMint = c.method.equals("enhancedGetTokenTransactionsByAddress");
                JsonObject page = c.params.get(byMint ? 2 : 1).getAsJsonObject();
                String before = page.has("before") ? page.get("before").getAsString() : null;
                int limit = page.get("limit").getAsInt();
                JsonArray out = new JsonArray();
                boolean open = before == null;
                for (JsonElement e : transactions(store, c.chainId, c.string(0))) {
                    JsonObject tx = e.getAsJsonObject();
                    if (!open) {
                        open = before.equals(str(tx, "signature"));
                        continue;
                    }
                    if (byMint && !c.string(1).equals(str(tx, "mint"))) continue;
                    if (out.size() < limit) out.add(tx);
                }
                return out;
            }
            case "enhancedSerializeTransaction": {
                // the transfer as the wallet signs it: its request, readable again by sendTransaction
                JsonObject transfer = c.params.get(1).getAsJsonObject().deepCopy();
                transfer.addProperty("type", c.string(0));
                JsonObject transaction = new JsonObject();
                transaction.addProperty("serialized",
                        Base64.getEncoder().encodeToString(transfer.toString().getBytes(StandardCharsets.UTF_8)));
                JsonObject result = new JsonObject();
                result.add("transaction", transaction);
                return result;
            }
            case "sendTransaction": {
                JsonObject tx = new JsonObject();
                String signature = Integer.toHexString(c.string(0).hashCode()) + "-" + store.table("chain_transactions").size();
                tx.addProperty("chainId", c.chainId);
                tx.addProperty("signature", signature);
                try {
                    // a transfer this server serialized: its parties and token
                    JsonObject transfer = com.google.gson.JsonParser.parseString(
                            new String(Base64.getDecoder().decode(c.string(0)), StandardCharsets.UTF_8)).getAsJsonObject();
                    tx.add("from", transfer.get("sender"));
                    tx.add("to", transfer.get("receiver"));
                    if (transfer.has("mint")) tx.add("mint", transfer.get("mint"));
                } catch (RuntimeException notOurs) {
                    // signed elsewhere: kept with its signature only
                }
                tx.addProperty("status", 1);
                store.table("chain_transactions").add(0, tx);
                return new JsonPrimitive(signature);
            }
            case "getSignatureStatus": {
                JsonObject tx = transaction(store, c.chainId, c.string(0));
                if (tx == null) return null;
                JsonObject status = new JsonObject();
                status.addProperty("confirmationStatus", "finalized");
                status.add("err", tx.get("status").getAsInt() == 1 ? JsonNull.INSTANCE : new JsonPrimitive("failed"));
                return status;
            }
            default:
                throw new RpcError(-32601, "method not found: " + c.method);
        }
    }

    private static JsonElement gas(Store store, long chainId) throws RpcError {
        for (JsonObject g : store.table("chain_gas")) {
            if (g.get("chainId").getAsLong() == chainId) return g.get("fees");
        }
        throw new RpcError(-32000, "no gas price for chain " + chainId);
    }

    private static BigInteger gwei(String amount) {
        return new java.math.BigDecimal(amount).movePointRight(9).toBigInteger();
    }

    /** A signed transaction: the value (or, for an ERC-20 transfer, the tokens) moves from its signer to its receiver. */
    private static String sendRaw(Store store, long chainId, String signed) throws RpcError {
        org.web3j.crypto.SignedRawTransaction raw = (org.web3j.crypto.SignedRawTransaction) org.web3j.crypto.TransactionDecoder.decode(signed);
        String from;
        try {
            from = raw.getFrom();
        } catch (java.security.SignatureException e) {
            throw new RpcError(-32000, "invalid signature");
        }
        String data = raw.getData() == null ? "" : raw.getData().replaceFirst("^0x", "");
        boolean transfer = data.startsWith("a9059cbb") && data.length() >= 136;
        String token = transfer ? raw.getTo() : "native";
        String receiver = transfer ? "0x" + data.substring(32, 72) : raw.getTo();
        BigInteger amount = transfer ? new BigInteger(data.substring(72, 136), 16) : raw.getValue();
        if (balance(store, chainId, from, token).compareTo(amount) < 0) throw new RpcError(-32000, "insufficient funds");
        move(store, chainId, from, token, amount.negate());
        move(store, chainId, receiver, token, amount);
        String hash = org.web3j.crypto.Hash.sha3(signed);
        JsonObject tx = new JsonObject();
        tx.addProperty("chainId", chainId);
        tx.addProperty("hash", hash);
        tx.addProperty("from", from);
        tx.addProperty("to", raw.getTo());
        tx.addProperty("value", "0x" + raw.getValue().toString(16));
        tx.addProperty("data", "0x" + data);
        tx.addProperty("nonce", "0x" + raw.getNonce().toString(16));
        tx.addProperty("gasLimit", "0x" + raw.getGasLimit().toString(16));
        tx.addProperty("status", 1);
        tx.addProperty("timestamp", System.currentTimeMillis() / 1000);
        tx.addProperty("type", 0);
        store.table("chain_transactions").add(0, tx);
        return hash;
    }

    /** Adds [change] to [address]'s balance of [token]. */
    private static void move(Store store, long chainId, String address, String token, BigInteger change) {
        for (JsonObject b : store.table("chain_balances")) {
            if (b.get("chainId").getAsLong() == chainId && b.get("address").getAsString().equalsIgnoreCase(address)
                    && b.get("token").getAsString().equalsIgnoreCase(token)) {
                b.addProperty("amount", b.get("amount").getAsBigInteger().add(change));
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("chainId", chainId);
        b.addProperty("address", address);
        b.addProperty("token", token);
        b.addProperty("amount", change);
        store.table("chain_balances").add(b);
    }

    private static String chainName(Store store, long chainId) {
        JsonObject chain = HomeRoutes.find(store.table("chains"), "chainId", String.valueOf(chainId));
        return chain == null ? "" : chain.get("name").getAsString();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Set<String> names(JsonArray a) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : a) out.add(e.getAsString().toLowerCase());
        return out;
    }

    private static BigInteger balance(Store store, long chainId, String address, String token) {
        for (JsonObject b : store.table("chain_balances")) {
            if (b.get("chainId").getAsLong() == chainId && b.get("address").getAsString().equalsIgnoreCase(address)
                    && b.get("token").getAsString().equalsIgnoreCase(token)) {
                return b.get("amount").getAsBigInteger();
            }
        }
        return BigInteger.ZERO;
    }

    /** The chain's tokens (those named in [only], when given), with [holder]'s balance when given. */
    private static JsonArray tokens(Store store, long chainId, String holder, Set<String> only) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.table("chain_tokens")) {
            if (t.get("chainId").getAsLong() != chainId) continue;
            String address = t.get("address").getAsString();
            if (only != null && !only.contains(address.toLowerCase())) continue;
            JsonObject token = t.deepCopy();
            token.remove("chainId");
            if (holder != null) token.addProperty("amount", balance(store, chainId, holder, address).toString());
            out.add(token);
        }
        return out;
    }

    /** [holder]'s native balance and the tokens it holds or asked for. */
    private static JsonObject holdings(Store store, long chainId, String holder, JsonArray asked) {
        Set<String> wanted = names(asked);
        for (JsonObject b : store.table("chain_balances")) {
            if (b.get("chainId").getAsLong() == chainId && b.get("address").getAsString().equalsIgnoreCase(holder)) {
                wanted.add(b.get("token").getAsString().toLowerCase());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("native", balance(store, chainId, holder, "native").toString());
        out.add("tokens", tokens(store, chainId, holder, wanted));
        return out;
    }

    private static JsonArray prices(Store store, Call c) {
        Set<String> addresses = names(c.params.get(0).getAsJsonArray());
        Set<String> fiats = names(c.params.get(1).getAsJsonArray());
        JsonArray out = new JsonArray();
        for (String address : addresses) {
            JsonArray currencies = new JsonArray();
            for (JsonObject p : store.table("chain_prices")) {
                if (p.get("chainId").getAsLong() == c.chainId && p.get("address").getAsString().equalsIgnoreCase(address)
                        && fiats.contains(p.get("currency").getAsString().toLowerCase())) {
                    JsonObject currency = new JsonObject();
                    currency.add("type", p.get("currency"));
                    currency.add("price", p.get("price"));
                    currencies.add(currency);
                }
            }
            if (currencies.size() == 0) continue;
            JsonObject rate = new JsonObject();
            rate.addProperty("address", address);
            rate.add("currencies", currencies);
            out.add(rate);
        }
        return out;
    }

    /** The chain's transactions, newest first; only those from or to [address] when given. */
    private static JsonArray transactions(Store store, long chainId, String address) {
        JsonArray out = new JsonArray();
        for (JsonObject tx : store.table("chain_transactions")) {
            if (tx.get("chainId").getAsLong() != chainId) continue;
            if (address != null && !address.equalsIgnoreCase(str(tx, "from")) && !address.equalsIgnoreCase(str(tx, "to"))) continue;
            // the columns the wallet keeps each row under
            JsonObject row = tx.deepCopy();
            row.addProperty("walletAddress", address == null ? "" : address);
            row.addProperty("chainName", chainName(store, chainId));
            if (!row.has("mint")) row.addProperty("mint", "");
            if (!row.has("blockTime")) row.addProperty("blockTime", row.has("timestamp") ? row.get("timestamp").getAsLong() : 0);
            if (!row.has("timestamp")) row.add("timestamp", row.get("blockTime"));
            out.add(row);
        }
        return out;
    }

    private static JsonObject transaction(Store store, long chainId, String id) {
        for (JsonElement e : transactions(store, chainId, null)) {
            JsonObject tx = e.getAsJsonObject();
            if (id.equals(str(tx, "hash")) || id.equals(str(tx, "signature"))) return tx;
        }
        return null;
    }
}
