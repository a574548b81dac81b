-- The program's database (PostgreSQL), applied to an empty database: psql -f schema.sql
-- Each table is named as the code's SQL names it.

create table agents (
	id serial primary key,
	name text not null,
	auth_code text not null unique,
	card_code text,
	active boolean not null default true
);

create table agent_groups (
	agent_id int not null references agents(id),
	group_name text not null,
	primary key (agent_id, group_name)
);

create table client_groups (
	id serial primary key,
	name text not null unique
);

create table messaging (
	id serial primary key,
	channel text not null,
	text text,
	datevalid timestamp not null
);

create table notifications (
	id serial primary key,
	imp_level int not null,
	description text,
	data_add timestamp not null default now(),
	status char(1) not null default '1',
	user_saw boolean not null default false,
	handle_type text,
	user_can_dismiss boolean not null default true,
	notification_type text
);

create table locations (
	id serial primary key,
	name text not null,
	type int not null default 0,
	parent_id int not null default 0
);

create table taxes (
	id serial primary key,
	name text not null,
	rate numeric(5,2) not null
);

create table units (
	id serial primary key,
	name text not null unique
);

create table categories (
	id serial primary key,
	name text not null,
	position int not null default 0,
	id_tax int references taxes(id)
);

create table stocks (
	id serial primary key,
	name text not null,
	id_unit int references units(id),
	quantity numeric(14,3) not null default 0,
	minutes int not null default 0
);

create table stock_entries (
	id serial primary key,
	id_stock int not null references stocks(id),
	quantity numeric(14,3) not null,
	expire_date timestamp,
	note text,
	id_user int,
	print_route int,
	present boolean,
	entry_type text not null,
	type int,
	added timestamp not null default now()
);

create table products (
	id serial primary key,
	cod int not null default 0,
	name text not null,
	id_categorie int references categories(id),
	price numeric(14,2) not null default 0,
	by_piece boolean not null default true,
	id_stock int,
	status int not null default 0
);

create table receipts (
	id serial primary key,
	label text not null,
	number int not null,
	holder text,
	issued timestamp not null,
	period text,
	note text,
	total numeric(14,2) not null default 0
);

create table app_status (
	last_refresh timestamp
);
insert into app_status (last_refresh) values (null);

-- the first user: an administrator who logs in with code 1111
insert into agents (name, auth_code) values ('Administrator', '1111');
insert into agent_groups (agent_id, group_name) values (1, 'group_bo_users');
insert into taxes (name, rate) values ('TVA 19%', 19), ('TVA 9%', 9), ('TVA 5%', 5), ('TVA 0%', 0);
insert into units (name) values ('buc'), ('kg'), ('l');

-- pontaj: work-time plans, rules with their shifts, clock-in and clock-out entries
create table pontaj_plans (
	id serial primary key,
	start_time timestamp not null,
	stop_time timestamp not null,
	paid_hours numeric(6,2) not null
);

create table pontaj_rules (
	id serial primary key,
	name text not null,
	before_minutes int not null,
	late_minutes int not null,
	extra_hours int not null
);

-- type 1: Monday to Friday, type 2: Saturday and Sunday
create table pontaj_shifts (
	id serial primary key,
	rule_id int not null references pontaj_rules(id) on delete cascade,
	start_time timestamp not null,
	stop_time timestamp not null,
	type int not null
);

-- kind 'I' entry, 'E' exit
create table pontaj_entries (
	id serial primary key,
	agent_id int not null references agents(id),
	kind char(1) not null,
	moment timestamp not null default now(),
	reason text not null default ''
);

-- nomenclature: sections, category details and types, stores of the sections, tags, preparation modes, scale flag
create table sections (
	id serial primary key,
	name text not null,
	code text,
	value text
);

create table category_types (
	id int primary key,
	name text not null
);
insert into category_types (id, name) values (1, 'Mancare'), (2, 'Bautura'), (3, 'Altele');

alter table categories
	add column id_section int references sections(id),
	add column color int not null default -1,
	add column description text,
	add column deductible int not null default 0,
	add column amount numeric(14,2) not null default 0,
	add column id_type int not null default 0;

create table stores (
	id serial primary key,
	name text not null
);
-- no screen creates stores: the program starts with one
insert into stores (name) values ('Magazie');

create table section_stores (
	id_store int not null references stores(id),
	id_section int not null references sections(id),
	id_warehouse int not null default 0
);

create table tags (
	id serial primary key,
	name text not null unique
);

create table mod_preparare (
	id serial primary key,
	name text not null
);

alter table products add column export_cantar boolean not null default false;

-- admin: users (roles, rights groups) and the log of their actions
alter table agents add column role int not null default 0;
create table user_roles (
	id int primary key,
	name text not null
);
insert into user_roles (id, name) values (0, 'Casier'), (1, 'Ospatar'), (2, 'Administrator');
update agents set role = 2 where auth_code = '1111';
create table user_groups (
	name text primary key,
	label text not null
);
insert into user_groups (name, label) values ('group_bo_users', 'Administrare'), ('group_agenti', 'Agenti'), ('group_sef_laborator', 'Sef laborator');
create table user_log (
	id serial primary key,
	agent_id int not null default 0,
	added timestamp not null default now(),
	operation text not null
);

-- admin: printers (the device each prints on, by name) and what each one prints
create table printers (
	id serial primary key,
	name text not null default ''
);
insert into printers (name) values (''), (''), ('');
create table printer_products (
	printer_id int not null references printers(id),
	product_id int not null,
	primary key (printer_id, product_id)
);
create table printer_pairs (
	type_id int not null,
	printer_id int not null references printers(id),
	sub_id int not null,
	primary key (printer_id, type_id, sub_id)
);
create table printer_locations (
	printer_id int not null references printers(id),
	location_id int not null,
	primary key (printer_id, location_id)
);

-- admin: multi-server: the other installations watched, the orders (open while closed is null) and shift closings
create table multiserver (
	id serial primary key,
	name text not null,
	ip text not null,
	port int not null
);
create table orders (
	id serial primary key,
	opened timestamp not null default now(),
	closed timestamp,
	total numeric(14,2) not null default 0
);
create table shift_closings (
	id serial primary key,
	closed_at timestamp not null default now(),
	value numeric(14,2) not null default 0
);

-- admin: global events (per topic; settlements)
create table global_events (
	id serial primary key,
	topic text not null,
	operation_type text not null,
	created_at timestamp not null,
	payload jsonb,
	result jsonb
);

-- cash kiosk: the card accounts (kept apart from the clients; client_id and group_id only note
-- the client and the person a card belongs to), their balances by value type ('public' is the
-- money on the card) and their top-ups
create table kiosk_accounts (
	id serial primary key,
	card_number text not null unique,
	name text not null,
	cas_id text,
	client_id int,
	group_id int
);

create table kiosk_account_values (
	account_id int not null references kiosk_accounts(id),
	value_type text not null,
	amount numeric(14,2) not null default 0,
	primary key (account_id, value_type)
);

create table kiosk_transactions (
	id serial primary key,
	account_id int not null references kiosk_accounts(id),
	added timestamp not null default now(),
	label text not null,
	amount numeric(14,2) not null,
	balance numeric(14,2) not null,
	type text not null
);

-- games: the game tables (mese) whose play time is kept
create table jocuri_mese (
	id serial primary key,
	name text not null
);

-- clients: client records (persons and companies), identity cards, group members, addresses
create table clients (
	id serial primary key,
	status int not null default 0,
	city text,
	address text,
	id_country int not null default 0,
	id_judet int not null default 0,
	telefon_fix text,
	fax text,
	telefon_mobil text,
	email text,
	pagina_web text,
	cod_sync text,
	last_updated timestamp not null default now()
);

create table identity_cards (
	id serial primary key,
	seria text,
	numarul text,
	sectia text,
	cnp text
);

create table pers_fizice (
	id serial primary key,
	client_id int not null unique references clients(id),
	id_pers_juridica int not null default 0,
	id_buletin int not null default 0,
	id_passport int not null default 0,
	firstname text,
	lastname text not null,
	locul_nasterii text,
	cetatenie text,
	nationalitate text,
	data_nasterii date,
	data_numelui date,
	observatii text,
	cod_sync text,
	external_id int not null default 0,
	must_sync boolean not null default false
);

create table pers_juridice (
	id serial primary key,
	client_id int not null unique references clients(id),
	company_name text not null,
	cui text,
	reg_com text,
	bank text,
	iban text,
	alias text,
	punct_de_lucru text,
	persoana_contact text,
	observatii text,
	legal_rep_id int not null default 0,
	id_agent int not null default 0,
	nr_zile_scadenta int not null default 0,
	credit numeric(14,2) not null default 0,
	garantie numeric(14,2) not null default 0,
	cod_furnizor text,
	cod_client text,
	analitic_furnizor text,
	analitic_client text,
	cod_sync text
);

create table client_group_members (
	client_id int not null references clients(id),
	group_id int not null references client_groups(id),
	primary key (client_id, group_id)
);

create table client_addresses (
	id serial primary key,
	client_id int not null references clients(id),
	label text not null,
	fields text not null
);

-- reservations and floor plans: rooms with their plan, the tables and hotel rooms drawn on it
-- locations.type: 0 a room (sala) whose floor plan (XML) is in plan, 1 a restaurant table,
-- 2 a hotel room; parent_id is the room whose plan holds the table or hotel room
alter table locations add column seats int not null default 1;
alter table locations add column virtual boolean not null default false;
alter table locations add column details text not null default '';
alter table locations add column plan text;
alter table locations add column dirty boolean not null default false;
alter table locations add column defect boolean not null default false;
create table room_groups (
	id serial primary key,
	name text not null
);
create table reservations (
	id serial primary key,
	room_id int not null references locations(id),
	client_id int not null references clients(id),
	start_time timestamp not null,
	stop_time timestamp not null,
	product_id int not null references products(id),
	tag int not null default -1,
	meals text not null default '',
	checked_in boolean not null default false,
	checked_out boolean not null default false,
	sex int not null default 0,
	price numeric(14,2) not null default 0,
	agency_id int not null default -1,
	persons int not null default 0,
	group_id int not null default 0,
	invoice_id int not null default -1,
	details text,
	advance_invoiced boolean not null default false
);

-- stocks: stock prices and price history, entries per warehouse (stores), transfers, consumption
-- notes, document registers, recipe lines that use stocks, simple stocks per location
alter table stocks
	add column price numeric(14,2) not null default 0,
	add column cost numeric(14,4) not null default 0;

create table stock_prices (
	id serial primary key,
	id_stock int not null references stocks(id) on delete cascade,
	price numeric(14,2) not null,
	valid_from timestamp not null
);

alter table stock_entries
	add column id_store int references stores(id),
	add column price numeric(14,4) not null default 0,
	add column official boolean not null default true,
	add column id_order int,
	add column id_line int;

create table transfers (
	id serial primary key,
	doc_number int not null,
	id_source int not null references stores(id),
	id_destination int not null references stores(id),
	moved timestamp not null,
	type int not null,
	fixed_price boolean not null default false,
	remarks text,
	rate numeric(14,4) not null default 0,
	id_user int,
	amount numeric(14,2) not null default 0,
	total numeric(14,2) not null default 0
);

create table transfer_items (
	id serial primary key,
	id_transfer int not null references transfers(id) on delete cascade,
	id_stock int not null references stocks(id),
	quantity numeric(14,3) not null,
	bonus numeric(14,3) not null default 0,
	price numeric(14,4) not null default 0,
	cost numeric(14,4) not null default 0,
	id_entry int
);

create table consumption_notes (
	id serial primary key,
	doc_number int not null,
	id_store int not null references stores(id),
	moved timestamp not null,
	total numeric(14,2) not null default 0,
	notes text,
	id_user int
);

create table consumption_lines (
	id serial primary key,
	id_note int not null references consumption_notes(id) on delete cascade,
	id_stock int not null references stocks(id),
	quantity numeric(14,3) not null,
	price numeric(14,4) not null default 0
);

create table registers (
	key text primary key,
	name text not null,
	last_number int not null default 0
);

create table recipe_lines (
	id serial primary key,
	id_product int not null references products(id) on delete cascade,
	id_stock int not null references stocks(id),
	quantity numeric(14,3) not null default 1
);

create table simple_stocks (
	id_stock int not null references stocks(id) on delete cascade,
	id_location int not null,
	quantity numeric(14,3) not null default 0,
	primary key (id_stock, id_location)
);

-- pontaj: the counters kept per company (id_pers_juridica is pers_juridice.id), shown by the counter report
create table client_counters (
	id serial primary key,
	id_pers_juridica int not null references pers_juridice(id),
	label text not null,
	category text not null default '',
	detail text not null default '',
	count int not null default 0
);

-- access control: the subscription (contract) types (sedinte: the sessions a contract holds, 0
-- unlimited), the clients' contracts with their cards and the clients' passes through the
-- turnstile (kind 'I' entry, 'E' exit; sedinta_noua: the entry began a new session). The users'
-- passes are time-keeping entries (pontaj_entries).
-- contracte.status: 1 active, 2 active with a payment term, 3 last session left, 4 expired (refused)
create table contract_types (
	id serial primary key,
	name text not null unique,
	sedinte int not null default 0
);
insert into contract_types (name, sedinte) values ('Abonament nelimitat', 0), ('Abonament 10 sedinte', 10);
create table contracte (
	id serial primary key,
	client_id int not null references clients(id),
	type_id int not null references contract_types(id),
	category_id int references categories(id),
	card_code text not null,
	details text not null default '',
	status int not null default 1,
	payment_term int not null default 0,
	payment_days int not null default -1,
	sedinte_consumate int not null default 0
);
create index contracte_card on contracte (card_code);
create table acces_clienti (
	id serial primary key,
	client_id int not null references clients(id),
	contract_id int references contracte(id),
	kind char(1) not null,
	moment timestamp not null default now(),
	sedinta_noua boolean not null default false
);

-- nomenclature: products' details and recipes (recipe_lines: a stock item or another product per
-- line), linked products, attributes, pictures, menus and their items, the products promotions use
alter table products
	add column nume_casa text,
	add column nume_sectie text,
	add column liber1 text,
	add column liber2 text,
	add column note text,
	add column uz_intern boolean not null default false,
	add column active boolean not null default true,
	add column id_article_type int not null default 1,
	add column barcode text,
	add column picture bytea,
	add column picture_name text;

-- the stocks' sale price and cost (the stocks issue defines the same two columns)
alter table stocks
	add column if not exists price numeric(14,2) not null default 0,
	add column if not exists cost numeric(14,4) not null default 0;

-- a product sold by its recipe (id_stock null) takes these lines: a stock item or another product
create table if not exists recipe_lines (
	id serial primary key,
	id_product int not null references products(id) on delete cascade,
	id_stock int references stocks(id),
	quantity numeric(14,3) not null default 1
);
alter table recipe_lines
	alter column id_stock drop not null,
	add column if not exists id_ingredient int references products(id) on delete cascade,
	add column if not exists position int not null default 0,
	add column if not exists note text;

-- products linked to a product: its related products, the services among them its warranty products
create table product_links (
	id_product int not null references products(id) on delete cascade,
	id_linked int not null references products(id) on delete cascade,
	primary key (id_product, id_linked)
);

create table attributes (
	id serial primary key,
	name text not null unique
);
insert into attributes (name) values ('Gramaj'), ('Alergeni'), ('Valori nutritionale');

create table product_attributes (
	id_product int not null references products(id) on delete cascade,
	id_attribute int not null references attributes(id) on delete cascade,
	value text,
	primary key (id_product, id_attribute)
);

create table menus (
	id serial primary key,
	name text not null,
	price numeric(14,2) not null default 0,
	vat numeric(5,2) not null default 0,
	active boolean not null default true
);

-- an item of a menu: for the option (a recipe), a category or a product at a price and quantity
create table menu_items (
	id serial primary key,
	id_menu int not null references menus(id) on delete cascade,
	id_option int references products(id) on delete cascade,
	id_category int references categories(id) on delete cascade,
	id_product int references products(id) on delete cascade,
	price numeric(14,2) not null default 0,
	quantity numeric(14,3) not null default 1
);

-- the promotions (the promotions issue adds their terms) and the products they use
create table promotions (
	id serial primary key,
	name text not null
);

create table promotion_items (
	id serial primary key,
	id_promotion int not null references promotions(id) on delete cascade,
	id_product int references products(id)
);

-- prices report: the products marked for printing (shelf labels, plain-paper list, sync) and the
-- last cost computed for a product sold by its recipe
create table label_marks (
	id_product int primary key references products(id) on delete cascade
);

alter table products
	add column cost numeric(14,4) not null default 0;

-- promotions: their terms (type 1 article, 2 group, 3 global, 4 bill; validity_type 1 between two
-- dates, 2 daily between two times, 3 always; deleted: no longer offered), their targets (a
-- section, category or product, null for all of them, with the value and the bill's minimum
-- value), the client card ranges (a card code from start_code to stop_code names the promotion and
-- the client) and the instant prizes
alter table promotions
	add column type int not null default 3,
	add column validity_type int not null default 3,
	add column validity_start timestamp,
	add column validity_end timestamp,
	add column deleted boolean not null default false;

alter table promotion_items
	add column id_section int references sections(id),
	add column id_category int references categories(id),
	add column value numeric(14,2) not null default 0,
	add column minimum_value numeric(14,2) not null default 0;

create table promotion_cards (
	id serial primary key,
	id_client int references clients(id),
	id_promotion int not null references promotions(id) on delete cascade,
	start_code text not null,
	stop_code text not null
);

create table premii_instant (
	id serial primary key,
	name text not null,
	value numeric(14,2) not null default 0,
	days int not null default 0
);

-- clinic: doctors and their functions, diagnosis codes, doctors' percentages per category, the
-- scans uploaded with referral tickets, the tickets (each linked to the order it was written for),
-- the analyses ordered for patients and the documents generated for or attached to patients.
-- analyses.status: 1 new, 2 in lucru, 3 lipsa proba, 4 result entered, 5 validated (handed over),
-- 6 unfinished; value stays null until a result is entered; id_order is the order the analysis
-- was sold on (its referral ticket is the order's, in order_tickets)
create table medic_functions (
	id serial primary key,
	name text not null
);
create table medics (
	id serial primary key,
	lastname text not null,
	firstname text not null,
	id_function int not null default 0,
	workplace text,
	phone text,
	mobile_phone text,
	address text
);
create table diagnostics (
	id serial primary key,
	name text not null,
	code text not null
);
create table medic_percentages (
	id serial primary key,
	id_medic int not null references medics(id) on delete cascade,
	id_category int not null references categories(id) on delete cascade,
	value numeric(6,2) not null default 0
);
create table clinic_files (
	id serial primary key,
	name text not null,
	content bytea not null
);
create table referral_tickets (
	id serial primary key,
	id_payer int not null references clients(id),
	id_package int not null references products(id),
	series text not null,
	number text not null,
	diagnostic_code text not null,
	diagnostic text not null,
	stamp_code text not null,
	insured_code text not null,
	id_file int references clinic_files(id),
	added timestamp not null default now()
);
create table order_tickets (
	id_order int primary key,
	id_ticket int not null references referral_tickets(id) on delete cascade
);
create table analyses (
	id serial primary key,
	id_order int not null default 0,
	id_client int not null references clients(id),
	id_product int not null references products(id),
	price numeric(14,2) not null default 0,
	status int not null default 1,
	value numeric(14,3),
	min_value numeric(14,3) not null default 0,
	max_value numeric(14,3) not null default 0,
	external boolean not null default false,
	added timestamp not null default now()
);
create table patient_documents (
	id serial primary key,
	id_client int not null references clients(id),
	added timestamp not null default now(),
	doc_type text not null,
	title text not null,
	content bytea not null
);

-- invoicing: issued documents (doc_type 1 proforma/offer, 3 invoice (those imported from Ciel too),
-- 6 aviz, 8 firm order) with
-- their status (1 offer, 2 firm order, 3 invoice, 4 validated invoice, 5 cancelled, 6 aviz,
-- 7 invoiced aviz, whose invoice is id_invoice), their lines, payments and files (the e-Factura
-- XML sent) and where they stand with e-Factura; the delegate is a person client of the company
create table issued_invoices (
	id serial primary key,
	doc_type int not null,
	status int not null,
	series text not null default '',
	number int not null,
	reference text,
	id_client int not null references clients(id),
	id_agent int,
	id_user int,
	id_delegate int references clients(id),
	issued timestamp not null,
	due timestamp,
	value numeric(14,2) not null default 0,
	vat numeric(14,2) not null default 0,
	total numeric(14,2) not null default 0,
	currency text,
	header text,
	id_invoice int references issued_invoices(id),
	efactura_status text,
	efactura_id text,
	efactura_message text
);

create table issued_invoice_lines (
	id serial primary key,
	id_invoice int not null references issued_invoices(id) on delete cascade,
	id_product int not null default 0,
	id_store int,
	name text not null,
	details text,
	unit text,
	quantity numeric(14,3) not null,
	price numeric(14,4) not null,
	price_vat numeric(14,4) not null,
	vat_rate numeric(5,2) not null default 0,
	discount numeric(5,2) not null default 0
);

create table invoice_payments (
	id serial primary key,
	id_invoice int not null references issued_invoices(id) on delete cascade,
	amount numeric(14,2) not null,
	paid timestamp not null default now()
);

create table invoice_files (
	id serial primary key,
	id_invoice int not null references issued_invoices(id) on delete cascade,
	title text not null,
	content bytea not null
);

-- nir: supplier invoices (a supplier is a company client; prior_paid 1: paid before the program),
-- goods received notes (NIR) with their lines (a line may be split into child lines of other
-- stores, with a correction line), supplier documents (payments) and what each pays of the
-- invoices, expense (C) and revenue (V) types with their account; products get their barcode
alter table products add column if not exists barcode text;
create table supplier_invoices (
	id serial primary key,
	id_supplier int not null references clients(id),
	series text not null default '',
	number text not null,
	issued timestamp not null,
	net numeric(14,2) not null default 0,
	vat numeric(14,2) not null default 0,
	total numeric(14,2) not null default 0,
	description text,
	id_rubric int,
	prior_paid int not null default 0
);
create table nirs (
	id serial primary key,
	number int not null,
	added timestamp not null,
	id_store int,
	id_invoice int references supplier_invoices(id) on delete cascade,
	kind int not null default 1,
	entry_type text not null default 'EFECTUAT',
	value numeric(14,2) not null default 0,
	vat numeric(14,2) not null default 0,
	total numeric(14,2) not null default 0,
	sale_value numeric(14,2) not null default 0
);
create table nir_lines (
	id serial primary key,
	id_nir int not null references nirs(id) on delete cascade,
	nr_crt int not null,
	id_stock int not null references stocks(id),
	barcode text,
	name text not null,
	unit text,
	id_unit int,
	quantity numeric(14,3) not null,
	price numeric(14,4) not null default 0,
	sale_price numeric(14,4) not null default 0,
	id_tax int,
	vat_rate numeric(5,2) not null default 0,
	supplier_vat numeric(14,2) not null default 0,
	id_store int,
	store text,
	parent_nr_crt int not null default 0,
	child boolean not null default false,
	correction boolean not null default false
);
create table supplier_documents (
	id serial primary key,
	id_supplier int references clients(id),
	series text not null default '',
	number text not null default '',
	description text,
	amount numeric(14,2) not null,
	issued timestamp not null,
	in_register boolean not null default true,
	id_rubric int
);
create table supplier_payments (
	id serial primary key,
	id_document int not null references supplier_documents(id) on delete cascade,
	id_invoice int not null references supplier_invoices(id) on delete cascade,
	amount numeric(14,2) not null
);
create table rubrics (
	id serial primary key,
	name text not null,
	account text not null default '',
	kind char(1) not null default 'C'
);
insert into rubrics (name, account, kind) values ('Marfa', '371', 'C'), ('Servicii', '628', 'C');

-- front office: the orders of the tables (orders.closed is null while open; status 1 open, 3 closed
-- with its fiscal receipt), their lines (status new, started, finished, served), the serving orders,
-- vouchers, cash loaded into the register, the PDAs' users and the tables' PDA days, the codes of
-- the promotions (a fidelity card names its client), and the events fiscal receipt matching reads
alter table orders
	add column id_table int not null default 0,
	add column id_agent int not null default 0,
	add column id_client int not null default 0,
	add column id_promotion int not null default 0,
	add column protocol boolean not null default false,
	add column la_plata boolean not null default false,
	add column status int not null default 1,
	add column details text,
	add column discount numeric(14,2) not null default 0,
	add column paid numeric(14,2) not null default 0,
	add column payment_details text,
	add column receipt_number int not null default 0;

create table ordine_servire (
	id serial primary key,
	name text not null
);

create table order_lines (
	id serial primary key,
	id_order int not null references orders(id) on delete cascade,
	id_product int not null,
	name text not null,
	quantity numeric(14,3) not null,
	price numeric(14,2) not null,
	status text not null default 'new',
	id_servire int not null default 0,
	mod_preparare text not null default '',
	sent boolean not null default false,
	added timestamp not null default now()
);

create table vouchers (
	id serial primary key,
	code text not null unique,
	unique_id uuid not null default gen_random_uuid(),
	value numeric(14,2) not null,
	created timestamp not null default now(),
	consumed_at timestamp
);

create table cash_loads (
	id serial primary key,
	amount numeric(14,2) not null,
	label text not null,
	added timestamp not null default now()
);

create table pda_users (
	pda_id int primary key,
	user_id int not null
);

create table pda_table_days (
	table_id int not null,
	day int not null,
	primary key (table_id, day)
);

alter table promotions
	add column code text,
	add column id_client int not null default 0,
	add column discount numeric(5,2) not null default 0;

-- type 1: the start of a shift (the first order, then each shift closing)
create view events as
	select id, 1 as type, closed_at as moment from shift_closings
	union all select 0, 1, min(opened) from orders;

-- deliveries: a delivery order is an order (livrare) with the address it goes to, the id the online
-- order service gave it (external_id), when it must arrive (delivery_time, null: as soon as
-- possible) and whether its delivery note was printed
alter table orders
	add column livrare boolean not null default false,
	add column adresa_livrare text,
	add column external_id text,
	add column delivery_time timestamp,
	add column printed boolean not null default false;

-- production and kitchen: the products made by their recipes in a warehouse (productie, numbered by
-- doc_number, its lines valued at the products' sale price), and the kitchen's answer to an order
-- line it was sent (accepted, refused) beside its status (new, started, finished, served)
create table productie (
	id serial primary key,
	doc_number int not null,
	id_store int not null references stores(id),
	produced timestamp not null,
	total numeric(14,2) not null default 0,
	id_user int
);

create table productie_lines (
	id serial primary key,
	id_productie int not null references productie(id) on delete cascade,
	id_product int references products(id),
	name text not null,
	unit text,
	quantity numeric(14,3) not null,
	value numeric(14,2) not null default 0
);

alter table order_lines
	add column accepted boolean not null default false,
	add column refused boolean not null default false;

-- modules: the address an ERP-sales (delivery) order goes to; the ERP orders are orders of the
-- delivery tables with status 1 new, 5 on the way, 6 delivered (closed); the kitchen displays and
-- the PDAs work the orders and order lines above (the deliveries issue adds the same column)
alter table orders
	add column if not exists adresa_livrare text not null default '';
