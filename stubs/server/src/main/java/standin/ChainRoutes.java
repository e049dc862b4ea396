// The stand-in server's answers to the wallet's chain services (com.zendetor.api.service EvmService and
// SolanaService): JSON-RPC on /chain/evm and /chain/solana, working from the Store's tables
// chain_balances {chainId, address, token, amount}, chain_tokens {chainId, address, symbol, name, decimals, image},
// chain_prices {chainId, address, currency, price}, chain_allowances {chainId, owner, token, spender, amount},
// chain_swaps (the router's swap and bridge orders), chain_smart_accounts {chainId, owner, address} (the deployed
// smart accounts, whose user operations the aa_* methods take), chain_nfts {chainId, owner, mint, tokenId, and the rest as the
// wallet keeps an NFT}, chain_transactions (rows as the wallet keeps them, with
// chainId, from, to, hash or signature, status; an EVM transfer's row tells what it did to the address asking), chain_gas {chainId, fees} and chain_names {chainId, name, address}.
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
                // Ethereum nodes answer the balance at the block their second param names, but
                // this stub ignores that param and gives the stored balance as it is now, in wei,
                // as hex.
                return new JsonPrimitive("0x" + balance(store, c.chainId, c.string(0), "native").toString(16));
            case "eth_blockNumber":
                // A node gives the number of its latest block, but this stub gives the count of
                // the chain's stored transactions, so the number grows by one with each stored
                // send.
                return new JsonPrimitive("0x" + Integer.toHexString(transactions(store, c.chainId, null).size()));
            case "eth_estimateGas": {
                // the intrinsic gas of a call: 21000, and 4 per zero and 16 per other byte of its data
                JsonObject tx = c.params.get(0).getAsJsonObject();
                // A node runs the call, adds the gas its execution uses, and fails when the call
                // reverts. This stub counts only the intrinsic gas, so a contract call's estimate
                // is lower than a node's. For example, data 0x0001 gives 21000 + 4 + 16 = 21020.
                long gas = 21000;
                String data = tx.has("data") ? tx.get("data").getAsString().replaceFirst("^0x", "") : "";
                for (int i = 0; i + 1 < data.length(); i += 2) gas += data.startsWith("00", i) ? 4 : 16;
                return new JsonPrimitive("0x" + Long.toHexString(gas));
            }
            case "eth_getTransactionCount": {
                // A node gives the account's nonce at the block its second param names, pending
                // transactions included when asked. This stub ignores that param and counts the
                // stored transactions sent from the address, and sendRaw never checks a nonce
                // against this count.
                int sent = 0;
                for (JsonElement e : transactions(store, c.chainId, c.string(0))) {
                    if (c.string(0).equalsIgnoreCase(str(e.getAsJsonObject(), "from"))) sent++;
                }
                return new JsonPrimitive("0x" + Integer.toHexString(sent));
            }
            case "eth_gasPrice":
                // A node reports its own gas price. This stub takes the stored medium tier's
                // maxFeePerGas as gwei and turns it into wei, so "1.5" gives 1500000000, or
                // 0x59682f00.
                return new JsonPrimitive("0x" + gwei(gas(store, c.chainId).getAsJsonObject().getAsJsonObject("medium").get("maxFeePerGas").getAsString()).toString(16));
            case "eth_call": {
                // ERC-20 balanceOf(address) of the called token
                JsonObject call = c.params.get(0).getAsJsonObject();
                String data = call.get("data").getAsString().replaceFirst("^0x", "");
                // A node executes any call. This stub answers only balanceOf, reads the holder
                // from the first argument word, and reverts on every other selector.
                if (!data.startsWith("70a08231")) throw new RpcError(-32000, "execution reverted");
                BigInteger held = balance(store, c.chainId, "0x" + data.substring(32, 72), call.get("to").getAsString());
                return new JsonPrimitive(org.web3j.utils.Numeric.toHexStringWithPrefixZeroPadded(held, 64));
            }
            case "eth_sendRawTransaction":
                return new JsonPrimitive(sendRaw(store, c.chainId, c.string(0)));
            case "eth_getTransactionReceipt": {
                JsonObject tx = transaction(store, c.chainId, c.string(0));
                if (tx == null) return null;
                // A node's receipt also carries the block, gas used, logs and more. This stub's
                // receipt holds only the hash and status, and any stored transaction counts as
                // mined at once.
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
            case "particle_swap_getQuote": {
                JsonArray quotes = new JsonArray();
                BigInteger amount = new BigInteger(c.string(3));
                BigInteger received = convert(store, c.chainId, token(c.string(1)), c.chainId, token(c.string(2)), amount);
                if (received == null) return quotes;
                JsonObject quote = new JsonObject();
                quote.addProperty("provider", ROUTER);
                quote.addProperty("fromTokenAmount", amount.toString());
                quote.addProperty("toTokenAmount", received.toString());
                quote.addProperty("estimatedGas", "0x30d40");
                quotes.add(quote);
                return quotes;
            }
            case "particle_swap_checkApprove": {
                // the router may spend a token once its holder approved at least the amount
                String token = token(c.string(1));
                BigInteger amount = new BigInteger(c.string(2));
                JsonObject out = new JsonObject();
                out.addProperty("approved", token.equals("native") || allowance(store, c.chainId, c.string(0), token, c.string(3)).compareTo(amount) >= 0);
                out.add("tx", tx(token, "095ea7b3" + word(c.string(3)) + word(amount), BigInteger.ZERO));
                return out;
            }
            case "particle_swap_getSwap": {
                String from = token(c.string(1));
                String to = token(c.string(2));
                BigInteger amount = new BigInteger(c.string(3));
                BigInteger received = convert(store, c.chainId, from, c.chainId, to, amount);
                if (received == null) throw new RpcError(-32000, "no route from " + from + " to " + to);
                JsonObject order = order(store, c.chainId, c.string(0), from, amount, c.chainId, to, received);
                JsonObject out = new JsonObject();
                out.add("tx", tx(ROUTER, word(order.get("id").getAsBigInteger()), from.equals("native") ? amount : BigInteger.ZERO));
                return out;
            }
            case "particle_bridge_getTokens": {
                JsonArray out = new JsonArray();
                for (JsonElement e : tokens(store, c.chainId, null, null)) {
                    JsonObject t = e.getAsJsonObject();
                    t.addProperty("chainId", c.chainId);
                    t.add("logoURI", t.remove("image"));
                    out.add(t);
                }
                return out;
            }
            case "particle_bridge_checkApprove": {
                String token = token(c.string(1));
                JsonObject out = new JsonObject();
                out.addProperty("approved", token.equals("native") || allowance(store, c.chainId, c.string(0), token, ROUTER).compareTo(new BigInteger(c.string(2))) >= 0);
                out.add("tx", tx(token, "095ea7b3" + word(ROUTER) + word(new BigInteger(c.string(2))), BigInteger.ZERO));
                return out;
            }
            case "particle_bridge_getQuote": {
                // [address, fromToken, toChainId, toToken, amount, slippage]: the order the router carries to the other chain
                long toChainId = c.params.get(2).getAsLong();
                String from = token(c.string(1));
                String to = token(c.string(3));
                BigInteger amount = new BigInteger(c.string(4));
                BigInteger received = convert(store, c.chainId, from, toChainId, to, amount);
                if (received == null) throw new RpcError(-32000, "no route to chain " + toChainId);
                JsonObject order = order(store, c.chainId, c.string(0), from, amount, toChainId, to, received);
                JsonObject out = new JsonObject();
                out.addProperty("fromChainId", c.chainId);
                out.add("fromToken", side(store, c.chainId, from));
                out.addProperty("fromTokenAmount", amount.toString());
                out.add("toToken", side(store, toChainId, to));
                out.addProperty("toTokenAmount", received.toString());
                out.addProperty("estimatedGas", "0x30d40");
                out.add("tx", tx(ROUTER, word(order.get("id").getAsBigInteger()), from.equals("native") ? amount : BigInteger.ZERO));
                return out;
            }
            case "particle_bridge_status": {
                for (JsonObject o : store.table("chain_swaps")) {
                    if (c.string(0).equalsIgnoreCase(str(o, "fromTransactionHash"))) return history(store, o);
                }
                return null;
            }
            case "particle_bridge_getHistory": {
                JsonArray out = new JsonArray();
                for (JsonObject o : store.table("chain_swaps")) {
                    if (o.has("fromTransactionHash") && same(o, "address", c.string(0)) && o.get("chainId").getAsLong() != o.get("toChainId").getAsLong()) {
                        out.add(history(store, o));
                    }
                }
                return out;
            }
            case "aa_getSmartAccounts": {
                factory(store, c.chainId);
                JsonArray out = new JsonArray();
                for (JsonElement owner : c.params.get(0).getAsJsonArray()) {
                    JsonObject account = new JsonObject();
                    account.add("eoaAddress", owner);
                    account.addProperty("smartAccountAddress", smartAccount(owner.getAsString()));
                    account.addProperty("isDeployed", deployed(store, c.chainId, smartAccount(owner.getAsString())));
                    out.add(account);
                }
                return out;
            }
            case "aa_getFeeQuotes":
                return feeQuotes(store, c.chainId, smartAccount(c.string(0)), c.params.get(1).getAsJsonArray());
            case "aa_sendUserOp":
                return new JsonPrimitive(sendUserOp(store, c.chainId, c.string(0), c.string(1)));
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
                // A Solana node wraps the value with a context that holds the slot. This stub
                // gives only the value and ignores any commitment config.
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
                // the transfer as a wire transaction (base58), for the wallet to sign: its sender signs and pays
                JsonObject req = c.params.get(1).getAsJsonObject();
                boolean sol = c.string(0).equals("transfer-sol");
                // The token branch lists the wallet addresses and the mint, unlike the token
                // program's Transfer instruction, whose accounts are the source and destination
                // token accounts and their owner. sendWire reads these keys back in this same
                // order.
                String[] keys = sol ? new String[]{str(req, "sender"), str(req, "receiver"), SYSTEM_PROGRAM}
                        : new String[]{str(req, "sender"), str(req, "receiver"), str(req, "mint"), TOKEN_PROGRAM};
                java.nio.ByteBuffer data = java.nio.ByteBuffer.allocate(sol ? 12 : 9).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (sol) data.putInt(2).putLong(req.get("lamports").getAsLong());
                else data.put((byte) 3).putLong(req.get("amount").getAsLong());
                JsonObject result = new JsonObject();
                result.add("transaction", unsigned(store, keys, sol ? 1 : 2, data.array()));
                return result;
            }
            case "enhancedSwapQuote": {
                // [address, inputMint, outputMint, amount]: the router's route at the chain's prices, in one transaction
                BigInteger amount = new BigInteger(c.string(3));
                BigInteger received = convert(store, c.chainId, mint(c.string(1)), c.chainId, mint(c.string(2)), amount);
                JsonArray routes = new JsonArray();
                if (received == null) return routes;
                JsonObject route = new JsonObject();
                route.addProperty("inputMint", c.string(1));
                route.addProperty("outputMint", c.string(2));
                route.addProperty("inAmount", amount.toString());
                route.addProperty("outAmount", received.toString());
                route.addProperty("priceImpactPct", "0");
                JsonObject fees = new JsonObject();
                fees.addProperty("totalFeeAndDeposits", LAMPORTS_PER_SIGNATURE);
                fees.addProperty("minimumSOLForTransaction", LAMPORTS_PER_SIGNATURE);
                route.add("fees", fees);
                routes.add(route);
                return routes;
            }
            case "enhancedSwapTransactions": {
                // [address, route]: the route's order, carried out by the router's program once its signer sends it
                JsonObject route = c.params.get(1).getAsJsonObject();
                String from = mint(str(route, "inputMint"));
                String to = mint(str(route, "outputMint"));
                BigInteger amount = new BigInteger(str(route, "inAmount"));
                BigInteger received = convert(store, c.chainId, from, c.chainId, to, amount);
                if (received == null) throw new RpcError(-32000, "no route from " + from + " to " + to);
                JsonObject order = order(store, c.chainId, c.string(0), from, amount, c.chainId, to, received);
                byte[] data = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(order.get("id").getAsLong()).array();
                JsonArray out = new JsonArray();
                out.add(unsigned(store, new String[]{c.string(0), SWAP_PROGRAM}, 1, data));
                return out;
            }
            case "sendTransaction":
                // This stub always decodes the transaction as base64, whatever encoding the call's
                // config names.
                return new JsonPrimitive(sendWire(store, c.chainId, Base64.getDecoder().decode(c.string(0))));
            case "getSignatureStatus": {
                JsonObject tx = transaction(store, c.chainId, c.string(0));
                if (tx == null) return null;
                JsonObject status = new JsonObject();
                // A stored signature always reports "finalized", where a node reports processed,
                // confirmed or finalized as the transaction advances. A failure shows as the
                // string "failed" rather than a node's error object.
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

    static final String SYSTEM_PROGRAM = "11111111111111111111111111111111";
    static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    /**
     * A signed Solana wire transaction of enhancedSerializeTransaction's form: its signature is checked against its
     * first account, then the lamports (system transfer) or the tokens of its mint (an NFT, when it is one) move from the
     * signer to the receiver.
     */
    private static String sendWire(Store store, long chainId, byte[] wire) throws RpcError {
        java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(wire).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        byte[] signature = new byte[64];
        if (in.get() != 1) throw new RpcError(-32602, "one signature expected");
        in.get(signature);
        byte[] message = java.util.Arrays.copyOfRange(wire, in.position(), wire.length);
        in.position(in.position() + 3);
        String[] keys = new String[in.get()];
        for (int i = 0; i < keys.length; i++) {
            byte[] key = new byte[32];
            in.get(key);
            keys[i] = base58(key);
        }
        // The recent blockhash is skipped unread. Unlike a Solana node, this stub neither checks
        // it nor rejects a transaction signed against a stale one.
        in.position(in.position() + 32 + 1);
        String program = keys[in.get()];
        int[] accounts = new int[in.get()];
        for (int i = 0; i < accounts.length; i++) accounts[i] = in.get();
        in.get();
        if (program.equals(SWAP_PROGRAM)) {
            if (!org.bouncycastle.math.ec.rfc8032.Ed25519.verify(signature, 0, base58(keys[0]), 0, message, 0, message.length)) {
                throw new RpcError(-32003, "signature verification failure");
            }
            // the signer pays the network fee, then the router's program carries out the order its data names
            if (balance(store, chainId, keys[0], "native").compareTo(BigInteger.valueOf(LAMPORTS_PER_SIGNATURE)) < 0) {
                throw new RpcError(-32002, "insufficient funds for fee");
            }
            move(store, chainId, keys[0], "native", BigInteger.valueOf(-LAMPORTS_PER_SIGNATURE));
            JsonObject order = swap(store, chainId, keys[0], null, word(BigInteger.valueOf(in.getLong())));
            JsonObject tx = new JsonObject();
            tx.addProperty("chainId", chainId);
            tx.addProperty("signature", base58(signature));
            tx.addProperty("from", keys[0]);
            tx.addProperty("to", SWAP_PROGRAM);
            tx.add("amount", order.get("fromAmount"));
            tx.addProperty("status", 1);
            tx.addProperty("blockTime", System.currentTimeMillis() / 1000);
            store.table("chain_transactions").add(0, tx);
            return base58(signature);
        }
        boolean sol = program.equals(SYSTEM_PROGRAM);
        if (sol && in.getInt() != 2 || !sol && in.get() != 3) throw new RpcError(-32602, "not a transfer");
        BigInteger amount = BigInteger.valueOf(in.getLong());
        if (!org.bouncycastle.math.ec.rfc8032.Ed25519.verify(signature, 0, base58(keys[0]), 0, message, 0, message.length)) {
            throw new RpcError(-32003, "signature verification failure");
        }
        String from = keys[accounts[0]];
        // the accounts as enhancedSerializeTransaction lists them: sender, receiver, and a token's mint
        String to = keys[accounts[1]];
        String token = sol ? "native" : keys[accounts[2]];
        JsonObject nft = null;
        for (JsonObject n : store.table("chain_nfts")) {
            if (!sol && n.get("chainId").getAsLong() == chainId && same(n, "mint", token) && same(n, "owner", from)) nft = n;
        }
        if (nft != null && amount.equals(BigInteger.ONE)) {
            // an NFT is its mint's one token: its holder becomes the receiver
            nft.addProperty("owner", to);
        } else {
            // A Solana node charges the fee payer 5000 lamports per signature on every
            // transaction. On this transfer path the stub charges no fee; only the swap path above
            // takes it.
            if (balance(store, chainId, from, token).compareTo(amount) < 0) throw new RpcError(-32002, "insufficient funds");
            move(store, chainId, from, token, amount.negate());
            move(store, chainId, to, token, amount);
        }
        JsonObject tx = new JsonObject();
        tx.addProperty("chainId", chainId);
        tx.addProperty("signature", base58(signature));
        tx.addProperty("from", from);
        tx.addProperty("to", to);
        if (!sol) tx.addProperty("mint", token);
        tx.addProperty("amount", amount);
        tx.addProperty("status", 1);
        tx.addProperty("blockTime", System.currentTimeMillis() / 1000);
        store.table("chain_transactions").add(0, tx);
        return base58(signature);
    }

    private static String base58(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (BigInteger n = new BigInteger(1, bytes); n.signum() > 0; n = n.divide(BigInteger.valueOf(58))) {
            out.insert(0, ALPHABET.charAt(n.mod(BigInteger.valueOf(58)).intValue()));
        }
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++) out.insert(0, '1');
        return out.toString();
    }

    /** The program of the router's Solana swaps: its instruction's data is the order's id. */
    static final String SWAP_PROGRAM = "SwapRouter111111111111111111111111111111111";
    /** Solana's network fee, in lamports, for each signature of a transaction. */
    static final long LAMPORTS_PER_SIGNATURE = 5000;

    /** A swap's mint: wrapped SOL stands for the native coin. */
    private static String mint(String address) {
        return address.equals("So11111111111111111111111111111111111111112") ? "native" : address;
    }

    /**
     * An unsigned wire transaction {serialized: base58} of one instruction of the last of [keys] (the program) over the
     * others, with [readonly] of them read-only: the first key signs and pays.
     */
    private static JsonObject unsigned(Store store, String[] keys, int readonly, byte[] data) {
        java.io.ByteArrayOutputStream m = new java.io.ByteArrayOutputStream();
        m.write(1);
        m.write(0);
        m.write(readonly);
        m.write(keys.length);
        for (String key : keys) m.writeBytes(base58(key));
        // The message's recent blockhash is a SHA-256 of the stored transaction count rather than
        // a block's hash, so it changes each time a transaction is stored.
        m.writeBytes(org.web3j.crypto.Hash.sha256(String.valueOf(store.table("chain_transactions").size()).getBytes(StandardCharsets.UTF_8)));
        m.write(1);
        m.write(keys.length - 1);
        m.write(keys.length - 1);
        for (int i = 0; i < keys.length - 1; i++) m.write(i);
        m.write(data.length);
        m.writeBytes(data);
        java.io.ByteArrayOutputStream wire = new java.io.ByteArrayOutputStream();
        wire.write(1);
        wire.writeBytes(new byte[64]);
        wire.writeBytes(m.toByteArray());
        JsonObject transaction = new JsonObject();
        transaction.addProperty("serialized", base58(wire.toByteArray()));
        return transaction;
    }

    /** A base58 Solana key as its 32 bytes. */
    private static byte[] base58(String text) {
        BigInteger n = BigInteger.ZERO;
        for (char ch : text.toCharArray()) n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(ALPHABET.indexOf(ch)));
        byte[] raw = n.toByteArray();
        int leading = 0;
        while (leading < text.length() && text.charAt(leading) == '1') leading++;
        byte[] digits = raw.length > 1 && raw[0] == 0 ? java.util.Arrays.copyOfRange(raw, 1, raw.length) : n.signum() == 0 ? new byte[0] : raw;
        byte[] out = new byte[leading + digits.length];
        System.arraycopy(digits, 0, out, leading, digits.length);
        return out;
    }

    /**
     * A signed transaction: the value (or, for an ERC-20 transfer, the tokens; for an ERC-721 or ERC-1155 transfer, the
     * NFT) moves from its signer to its receiver.
     */
    private static String sendRaw(Store store, long chainId, String signed) throws RpcError {
        org.web3j.crypto.SignedRawTransaction raw = (org.web3j.crypto.SignedRawTransaction) org.web3j.crypto.TransactionDecoder.decode(signed);
        String from;
        try {
            from = raw.getFrom();
        } catch (java.security.SignatureException e) {
            throw new RpcError(-32000, "invalid signature");
        }
        if (raw.getTransaction() instanceof org.web3j.crypto.transaction.type.Transaction1559) {
            // a dynamic-fee transaction tips at most the most it pays per gas
            org.web3j.crypto.transaction.type.Transaction1559 fees = (org.web3j.crypto.transaction.type.Transaction1559) raw.getTransaction();
            if (fees.getMaxPriorityFeePerGas().compareTo(fees.getMaxFeePerGas()) > 0) throw new RpcError(-32000, "max priority fee per gas higher than max fee per gas");
        }
        String data = raw.getData() == null ? "" : raw.getData().replaceFirst("^0x", "");
        if (data.startsWith("095ea7b3") && data.length() >= 136) {
            // approve(spender, amount): what the spender may move of the signer's tokens
            JsonObject allowed = new JsonObject();
            allowed.addProperty("chainId", chainId);
            allowed.addProperty("owner", from);
            allowed.addProperty("token", raw.getTo());
            allowed.addProperty("spender", "0x" + data.substring(32, 72));
            allowed.addProperty("amount", new BigInteger(data.substring(72, 136), 16));
            store.table("chain_allowances").removeIf(a -> a.get("chainId").getAsLong() == chainId && same(a, "owner", from)
                    && same(a, "token", raw.getTo()) && same(a, "spender", "0x" + data.substring(32, 72)));
            store.table("chain_allowances").add(allowed);
        } else if (ROUTER.equalsIgnoreCase(raw.getTo())) {
            swap(store, chainId, from, raw.getValue(), data).addProperty("fromTransactionHash", org.web3j.crypto.Hash.sha3(signed));
        } else if ((data.startsWith("42842e0e") || data.startsWith("f242432a")) && data.length() >= 200) {
            // safeTransferFrom(from, to, tokenId) of an ERC-721, or (from, to, id, amount, data) of an ERC-1155 contract
            BigInteger count = data.startsWith("f242432a") ? new BigInteger(data.substring(200, 264), 16) : null;
            moveNft(store, chainId, raw.getTo(), from, "0x" + data.substring(32, 72), "0x" + data.substring(96, 136),
                    new BigInteger(data.substring(136, 200), 16).toString(), count);
        } else {
            boolean transfer = data.startsWith("a9059cbb") && data.length() >= 136;
            String token = transfer ? raw.getTo() : "native";
            String receiver = transfer ? "0x" + data.substring(32, 72) : raw.getTo();
            BigInteger amount = transfer ? new BigInteger(data.substring(72, 136), 16) : raw.getValue();
            // A node also requires the sender to cover the gas limit times the fee on top of the
            // value, and deducts the gas used. This stub checks and moves only the value or token
            // amount, and compares neither the nonce nor the signed chain id with the chain asked.
            if (balance(store, chainId, from, token).compareTo(amount) < 0) throw new RpcError(-32000, "insufficient funds");
            move(store, chainId, from, token, amount.negate());
            move(store, chainId, receiver, token, amount);
        }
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
        // the fee the send offered: a dynamic-fee transaction's most and tip per gas, another's gas price
        if (raw.getTransaction() instanceof org.web3j.crypto.transaction.type.Transaction1559) {
            org.web3j.crypto.transaction.type.Transaction1559 fees = (org.web3j.crypto.transaction.type.Transaction1559) raw.getTransaction();
            tx.addProperty("maxFeePerGas", "0x" + fees.getMaxFeePerGas().toString(16));
            tx.addProperty("maxPriorityFeePerGas", "0x" + fees.getMaxPriorityFeePerGas().toString(16));
        } else tx.addProperty("gasPrice", "0x" + raw.getGasPrice().toString(16));
        // A node can mine a reverted transaction with status 0. Every row this stub stores has
        // status 1, because each failure throws before the row is written.
        tx.addProperty("status", 1);
        tx.addProperty("timestamp", System.currentTimeMillis() / 1000);
        tx.addProperty("type", 0);
        store.table("chain_transactions").add(0, tx);
        return hash;
    }

    /**
     * [signer] sends [owner]'s NFT [tokenId] of [contract] to [receiver]: the whole NFT, or [count] of an ERC-1155's
     * tokenBalance (the rest stays with its owner, the receiver's own row grows or is made).
     */
    private static void moveNft(Store store, long chainId, String contract, String signer, String owner, String receiver, String tokenId, BigInteger count) throws RpcError {
        JsonObject held = null;
        JsonObject theirs = null;
        for (JsonObject n : store.table("chain_nfts")) {
            if (n.get("chainId").getAsLong() != chainId || !same(n, "mint", contract) || !tokenId.equals(str(n, "tokenId"))) continue;
            if (same(n, "owner", owner)) held = n;
            else if (same(n, "owner", receiver)) theirs = n;
        }
        // ERC-721 and ERC-1155 contracts also let an approved address or operator send the owner's
        // tokens. This stub accepts only the owner as the signer.
        if (held == null || !owner.equalsIgnoreCase(signer)) throw new RpcError(-32000, "execution reverted: caller is not the token's owner");
        int balance = held.has("tokenBalance") ? held.get("tokenBalance").getAsInt() : 1;
        if (count == null || count.intValue() == balance && theirs == null) {
            held.addProperty("owner", receiver);
            return;
        }
        if (count.signum() <= 0 || count.intValue() > balance) throw new RpcError(-32000, "execution reverted: insufficient balance for transfer");
        if (theirs == null) {
            theirs = held.deepCopy();
            theirs.addProperty("owner", receiver);
            theirs.addProperty("tokenBalance", 0);
            store.table("chain_nfts").add(theirs);
        }
        theirs.addProperty("tokenBalance", theirs.get("tokenBalance").getAsInt() + count.intValue());
        held.addProperty("tokenBalance", balance - count.intValue());
        if (balance == count.intValue()) store.table("chain_nfts").remove(held);
    }

    /** The router of the chain's swaps: the spender that tokens approve, the receiver of a swap's transaction. */
    static final String ROUTER = "0x5a00000000000000000000000000000000000001";

    /**
     * A swap or bridge order, named by the transaction's data, carried out for its signer: both sides move. On EVM chains
     * the transaction's [value] pays a native side and an approval a token's; a Solana signer (no value) moves its own.
     */
    private static JsonObject swap(Store store, long chainId, String from, BigInteger value, String data) throws RpcError {
        JsonObject order = null;
        for (JsonObject o : store.table("chain_swaps")) {
            if (data.length() == 64 && o.get("id").getAsInt() == new BigInteger(data, 16).intValue() && !o.has("done")) order = o;
        }
        if (order == null || !same(order, "address", from)) throw new RpcError(-32000, "execution reverted: no such order");
        String token = order.get("from").getAsString();
        BigInteger amount = order.get("fromAmount").getAsBigInteger();
        if (value != null && (token.equals("native") ? value.compareTo(amount) < 0 : allowance(store, chainId, from, token, ROUTER).compareTo(amount) < 0)) {
            throw new RpcError(-32000, "execution reverted: amount not approved");
        }
        if (balance(store, chainId, from, token).compareTo(amount) < 0) throw new RpcError(-32000, "insufficient funds");
        move(store, chainId, from, token, amount.negate());
        move(store, order.get("toChainId").getAsLong(), from, order.get("to").getAsString(), order.get("toAmount").getAsBigInteger());
        for (JsonObject a : store.table("chain_allowances")) {
            if (a.get("chainId").getAsLong() == chainId && same(a, "owner", from) && same(a, "token", token) && same(a, "spender", ROUTER)) {
                a.addProperty("amount", a.get("amount").getAsBigInteger().subtract(amount));
            }
        }
        order.addProperty("done", true);
        return order;
    }

    /** An order of the router: [amount] of [from] on [chainId] for [received] of [to] on [toChainId]. */
    private static JsonObject order(Store store, long chainId, String address, String from, BigInteger amount, long toChainId, String to, BigInteger received) {
        JsonObject order = new JsonObject();
        order.addProperty("id", store.table("chain_swaps").size() + 1);
        order.addProperty("chainId", chainId);
        order.addProperty("toChainId", toChainId);
        order.addProperty("address", address);
        order.addProperty("from", from);
        order.addProperty("to", to);
        order.addProperty("fromAmount", amount);
        order.addProperty("toAmount", received);
        order.addProperty("createdAt", System.currentTimeMillis());
        store.table("chain_swaps").add(order);
        return order;
    }

    /** The token paymaster of the smart accounts: it takes their fees in tokens. */
    static final String PAYMASTER = "0x5a00000000000000000000000000000000000002";
    /** The bundler of the user operations: it takes their fees in the chain's coin. */
    static final String BUNDLER = "0x5a00000000000000000000000000000000000003";

    /** Smart accounts are made by a factory on each chain this stand-in holds. */
    private static void factory(Store store, long chainId) throws RpcError {
        if (chainName(store, chainId).isEmpty() || chainName(store, chainId).equals("Solana")) {
            throw new RpcError(-32000, "no smart account factory on chain " + chainId);
        }
    }

    /** The counterfactual address of [owner]'s smart account: the same on every chain, deployed or not. */
    static String smartAccount(String owner) {
        byte[] salt = org.web3j.utils.Numeric.hexStringToByteArray("5a" + owner.toLowerCase().replaceFirst("^0x", ""));
        return "0x" + org.web3j.utils.Numeric.toHexStringNoPrefix(org.web3j.crypto.Hash.sha3(salt)).substring(24);
    }

    private static boolean deployed(Store store, long chainId, String account) {
        for (JsonObject a : store.table("chain_smart_accounts")) {
            if (a.get("chainId").getAsLong() == chainId && same(a, "address", account)) return true;
        }
        return false;
    }

    /** The gas of a user operation: its verification, each call's intrinsic gas, and the account's deployment once. */
    private static BigInteger userOpFee(Store store, long chainId, String account, JsonArray transactions) throws RpcError {
        long gas = 50000 + (deployed(store, chainId, account) ? 0 : 200000);
        for (JsonElement e : transactions) {
            String data = str(e.getAsJsonObject(), "data") == null ? "" : str(e.getAsJsonObject(), "data").replaceFirst("^0x", "");
            gas += 21000;
            for (int i = 0; i + 1 < data.length(); i += 2) gas += data.startsWith("00", i) ? 4 : 16;
        }
        return gwei(gas(store, chainId).getAsJsonObject().getAsJsonObject("medium").get("maxFeePerGas").getAsString()).multiply(BigInteger.valueOf(gas));
    }

    private static JsonObject feeQuote(Store store, long chainId, String account, String token, BigInteger fee) {
        JsonObject quote = new JsonObject();
        quote.add("tokenInfo", side(store, chainId, token));
        quote.addProperty("fee", fee.toString());
        quote.addProperty("balance", balance(store, chainId, account, token).toString());
        return quote;
    }

    /** What [account]'s user operation of [transactions] costs: in the chain's coin, and in each token the chain prices. */
    private static JsonObject feeQuotes(Store store, long chainId, String account, JsonArray transactions) throws RpcError {
        factory(store, chainId);
        BigInteger fee = userOpFee(store, chainId, account, transactions);
        JsonObject out = new JsonObject();
        JsonObject nativeQuote = new JsonObject();
        nativeQuote.add("feeQuote", feeQuote(store, chainId, account, "native", fee));
        out.add("verifyingPaymasterNative", nativeQuote);
        JsonArray quotes = new JsonArray();
        for (JsonObject t : store.table("chain_tokens")) {
            if (t.get("chainId").getAsLong() != chainId) continue;
            BigInteger inToken = convert(store, chainId, "native", chainId, t.get("address").getAsString(), fee);
            if (inToken != null) quotes.add(feeQuote(store, chainId, account, t.get("address").getAsString(), inToken));
        }
        JsonObject tokenPaymaster = new JsonObject();
        tokenPaymaster.addProperty("tokenPaymasterAddress", PAYMASTER);
        tokenPaymaster.add("feeQuotes", quotes);
        out.add("tokenPaymaster", tokenPaymaster);
        return out;
    }

    /**
     * A user operation signed by its smart account's owner: its calls (the chain's coin or ERC-20 transfers) are carried out
     * from the account all or none, its fee paid in the coin to the bundler or in a token to the paymaster; the account
     * counts as deployed from then on.
     */
    private static String sendUserOp(Store store, long chainId, String userOp, String signature) throws RpcError {
        factory(store, chainId);
        JsonObject op = com.google.gson.JsonParser.parseString(userOp).getAsJsonObject();
        String owner = str(op, "owner");
        String account = smartAccount(owner);
        if (!account.equalsIgnoreCase(str(op, "sender"))) throw new RpcError(-32000, "sender is not the owner's smart account");
        byte[] hash = org.web3j.crypto.Hash.sha3(userOp.getBytes(StandardCharsets.UTF_8));
        byte[] sig = org.web3j.utils.Numeric.hexStringToByteArray(signature);
        String signer;
        try {
            signer = "0x" + org.web3j.crypto.Keys.getAddress(org.web3j.crypto.Sign.signedPrefixedMessageToKey(hash, new org.web3j.crypto.Sign.SignatureData(
                    sig[64], java.util.Arrays.copyOfRange(sig, 0, 32), java.util.Arrays.copyOfRange(sig, 32, 64))));
        } catch (java.security.SignatureException | RuntimeException e) {
            throw new RpcError(-32000, "invalid signature");
        }
        if (!signer.equalsIgnoreCase(owner)) throw new RpcError(-32000, "invalid signature");
        JsonArray transactions = op.getAsJsonArray("transactions");
        BigInteger fee = userOpFee(store, chainId, account, transactions);
        JsonObject mode = op.getAsJsonObject("fee");
        java.util.List<String[]> moves = new java.util.ArrayList<>();
        switch (str(mode, "type")) {
            case "native":
                moves.add(new String[]{"native", BUNDLER, fee.toString()});
                break;
            case "token": {
                BigInteger inToken = convert(store, chainId, "native", chainId, str(mode, "token"), fee);
                if (inToken == null || !PAYMASTER.equalsIgnoreCase(str(mode, "paymaster"))) throw new RpcError(-32000, "the paymaster takes no such token");
                moves.add(new String[]{str(mode, "token"), PAYMASTER, inToken.toString()});
                break;
            }
            default:
                throw new RpcError(-32000, "no paymaster sponsors this operation");
        }
        for (JsonElement e : transactions) {
            JsonObject tx = e.getAsJsonObject();
            String data = str(tx, "data") == null ? "" : str(tx, "data").replaceFirst("^0x", "");
            if (data.startsWith("a9059cbb") && data.length() >= 136) {
                moves.add(new String[]{str(tx, "to"), "0x" + data.substring(32, 72), new BigInteger(data.substring(72, 136), 16).toString()});
            } else {
                String value = str(tx, "value");
                moves.add(new String[]{"native", str(tx, "to"), value == null || value.isEmpty() ? "0" : org.web3j.utils.Numeric.toBigInt(value).toString()});
            }
        }
        java.util.Map<String, BigInteger> needed = new java.util.HashMap<>();
        for (String[] m : moves) needed.merge(m[0].toLowerCase(), new BigInteger(m[2]), BigInteger::add);
        for (java.util.Map.Entry<String, BigInteger> n : needed.entrySet()) {
            if (balance(store, chainId, account, n.getKey()).compareTo(n.getValue()) < 0) throw new RpcError(-32000, "insufficient funds");
        }
        for (String[] m : moves) {
            move(store, chainId, account, m[0], new BigInteger(m[2]).negate());
            move(store, chainId, m[1], m[0], new BigInteger(m[2]));
        }
        if (!deployed(store, chainId, account)) {
            JsonObject deployedAccount = new JsonObject();
            deployedAccount.addProperty("chainId", chainId);
            deployedAccount.addProperty("owner", owner);
            deployedAccount.addProperty("address", account);
            store.table("chain_smart_accounts").add(deployedAccount);
        }
        String id = org.web3j.utils.Numeric.toHexString(hash);
        JsonObject first = transactions.get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("chainId", chainId);
        row.addProperty("hash", id);
        row.addProperty("from", account);
        row.addProperty("to", str(first, "to"));
        row.addProperty("value", str(first, "value") == null ? "0x0" : str(first, "value"));
        row.addProperty("data", str(first, "data") == null ? "0x" : str(first, "data"));
        row.addProperty("status", 1);
        row.addProperty("timestamp", System.currentTimeMillis() / 1000);
        row.addProperty("type", 0);
        store.table("chain_transactions").add(0, row);
        return id;
    }

    /** A token of one side of a bridge order, as the wallet reads it. */
    private static JsonObject side(Store store, long chainId, String token) {
        JsonObject side = new JsonObject();
        side.addProperty("chainId", chainId);
        side.addProperty("address", token.equals("native") ? "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" : token);
        side.addProperty("decimals", decimals(store, chainId, token));
        // the native coin is its chain's, named in the chain's row
        JsonObject chain = HomeRoutes.find(store.table("chains"), "chainId", String.valueOf(chainId));
        String symbol = token.equals("native") && chain != null && chain.has("symbol") ? chain.get("symbol").getAsString() : "";
        for (JsonObject t : store.table("chain_tokens")) {
            if (t.get("chainId").getAsLong() == chainId && same(t, "address", token)) symbol = t.get("symbol").getAsString();
        }
        side.addProperty("symbol", symbol);
        side.addProperty("logoURI", "");
        return side;
    }

    /** A bridge order as its history lists it: carried out at once, so done once sent. */
    private static JsonObject history(Store store, JsonObject o) {
        JsonObject h = new JsonObject();
        h.add("createdAt", o.get("createdAt"));
        h.add("fromChainId", o.get("chainId"));
        h.add("toChainId", o.get("toChainId"));
        h.add("fromAddress", o.get("address"));
        h.add("toAddress", o.get("address"));
        h.add("fromToken", side(store, o.get("chainId").getAsLong(), o.get("from").getAsString()));
        h.add("toToken", side(store, o.get("toChainId").getAsLong(), o.get("to").getAsString()));
        h.addProperty("fromTokenAmount", o.get("fromAmount").getAsString());
        h.addProperty("toTokenAmount", o.get("toAmount").getAsString());
        h.add("fromTransactionHash", o.get("fromTransactionHash"));
        h.add("toTransactionHash", o.get("fromTransactionHash"));
        h.addProperty("isPending", !o.has("done"));
        h.addProperty("isDone", o.has("done"));
        return h;
    }

    /** [amount] of [from] on [chainId] in [to] on [toChainId] at the chains' USD prices, or null when either has none. */
    private static BigInteger convert(Store store, long chainId, String from, long toChainId, String to, BigInteger amount) {
        java.math.BigDecimal paid = price(store, chainId, from);
        java.math.BigDecimal got = price(store, toChainId, to);
        if (paid == null || got == null) return null;
        return new java.math.BigDecimal(amount).multiply(paid).divide(got, 30, java.math.RoundingMode.DOWN)
                .movePointRight(decimals(store, toChainId, to) - decimals(store, chainId, from)).toBigInteger();
    }

    private static java.math.BigDecimal price(Store store, long chainId, String token) {
        for (JsonObject p : store.table("chain_prices")) {
            if (p.get("chainId").getAsLong() == chainId && same(p, "address", token) && p.get("currency").getAsString().equals("usd")) {
                return p.get("price").getAsBigDecimal();
            }
        }
        return null;
    }

    private static int decimals(Store store, long chainId, String token) {
        for (JsonObject t : store.table("chain_tokens")) {
            if (t.get("chainId").getAsLong() == chainId && same(t, "address", token)) return t.get("decimals").getAsInt();
        }
        // a native coin: SOL counts lamports, the EVM chains' coins wei
        return chainName(store, chainId).equals("Solana") ? 9 : 18;
    }

    private static BigInteger allowance(Store store, long chainId, String owner, String token, String spender) {
        for (JsonObject a : store.table("chain_allowances")) {
            if (a.get("chainId").getAsLong() == chainId && same(a, "owner", owner) && same(a, "token", token) && same(a, "spender", spender)) {
                return a.get("amount").getAsBigInteger();
            }
        }
        return BigInteger.ZERO;
    }

    /** The token a swap names: the native coin's placeholder address is "native". */
    private static String token(String address) {
        return address.equalsIgnoreCase("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee") ? "native" : address;
    }

    /** A transaction for the wallet to sign: to, 0x-data, value. */
    private static JsonObject tx(String to, String data, BigInteger value) {
        JsonObject tx = new JsonObject();
        tx.addProperty("to", to);
        tx.addProperty("data", "0x" + data);
        tx.addProperty("value", "0x" + value.toString(16));
        return tx;
    }

    /** One 32-byte ABI word of an address or a number. */
    private static String word(Object value) {
        BigInteger n = value instanceof BigInteger ? (BigInteger) value : new BigInteger(((String) value).replaceFirst("^0x", ""), 16);
        return org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(n, 64);
    }

    private static boolean same(JsonObject o, String name, String value) {
        return value != null && value.equalsIgnoreCase(str(o, name));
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

    /** [holder]'s native balance, the tokens it holds or asked for, and its NFTs. */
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
        JsonArray nfts = new JsonArray();
        for (JsonObject n : store.table("chain_nfts")) {
            if (n.get("chainId").getAsLong() != chainId || !n.get("owner").getAsString().equalsIgnoreCase(holder)) continue;
            JsonObject nft = n.deepCopy();
            nft.remove("chainId");
            nft.remove("owner");
            // an NFT held whole (an ERC-721, a Solana mint) is a balance of one, as moveNft counts it
            if (!nft.has("tokenBalance")) nft.addProperty("tokenBalance", 1);
            nfts.add(nft);
        }
        out.add("nfts", nfts);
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
            String[] transfer = tx.has("hash") ? transfer(tx) : null;
            if (address != null && !address.equalsIgnoreCase(str(tx, "from")) && !address.equalsIgnoreCase(str(tx, "to"))
                    && (transfer == null || !address.equalsIgnoreCase(transfer[1]))) continue;
            // the columns the wallet keeps each row under
            JsonObject row = tx.deepCopy();
            if (transfer != null && address != null) row.add("deserializedData", deserialized(store, chainId, address, tx, transfer));
            row.addProperty("walletAddress", address == null ? "" : address);
            row.addProperty("chainName", chainName(store, chainId));
            if (!row.has("mint")) row.addProperty("mint", "");
            if (!row.has("blockTime")) row.addProperty("blockTime", row.has("timestamp") ? row.get("timestamp").getAsLong() : 0);
            if (!row.has("timestamp")) row.add("timestamp", row.get("blockTime"));
            out.add(row);
        }
        return out;
    }

    /** An EVM transaction's transfer: {token ("native" for the coin), receiver, amount}; null for another contract call. */
    private static String[] transfer(JsonObject tx) {
        String data = str(tx, "data") == null ? "" : str(tx, "data").replaceFirst("^0x", "");
        if (data.startsWith("a9059cbb") && data.length() >= 136) {
            return new String[] {str(tx, "to"), "0x" + data.substring(32, 72), new BigInteger(data.substring(72, 136), 16).toString()};
        }
        String value = str(tx, "value") == null ? "0x0" : str(tx, "value");
        return data.isEmpty() ? new String[] {"native", str(tx, "to"), org.web3j.utils.Numeric.decodeQuantity(value).toString()} : null;
    }

    /** What a transfer did to [address], as the wallet reads it (TransInfoEvm.deserializedData): its type and the change of the coin or a known token. */
    private static JsonObject deserialized(Store store, long chainId, String address, JsonObject tx, String[] transfer) {
        boolean sent = address.equalsIgnoreCase(str(tx, "from"));
        boolean coin = transfer[0].equals("native");
        JsonObject change = new JsonObject();
        change.addProperty("address", transfer[0]);
        change.add("fromAddress", tx.get("from"));
        change.addProperty("toAddress", transfer[1]);
        change.addProperty("amountChange", sent ? "-" + transfer[2] : transfer[2]);
        JsonArray natives = new JsonArray();
        JsonArray tokens = new JsonArray();
        if (coin) natives.add(change);
        else {
            JsonArray known = tokens(store, chainId, null, Set.of(transfer[0].toLowerCase()));
            if (known.size() == 0) return null;
            JsonObject token = known.get(0).getAsJsonObject();
            for (String name : new String[] {"decimals", "symbol", "name", "image"}) change.add(name, token.get(name));
            tokens.add(change);
        }
        JsonObject changes = new JsonObject();
        changes.add("natives", natives);
        changes.add("tokens", tokens);
        changes.add("nfts", new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("type", coin ? (sent ? "native_send" : "native_receive") : (sent ? "rss3_token_send" : "rss3_token_receive"));
        out.add("estimatedChanges", changes);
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
